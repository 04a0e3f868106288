/*
 * Only dismisses its popup when clicked.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

class HotelOrderDismissListener2 implements View.OnClickListener {

	/**
	 * Stored at construction, but onClick never reads it.
	 */
	final HotelOrderActivity activity;
	private final PopupWindow popupWindow;

	HotelOrderDismissListener2(HotelOrderActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		popupWindow.dismiss();
	}
}
