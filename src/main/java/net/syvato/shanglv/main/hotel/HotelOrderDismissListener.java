/*
 * Dismisses the popup window given at construction as soon as the view is clicked, without any
 * hide animation.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

class HotelOrderDismissListener implements View.OnClickListener {
	final HotelOrderActivity activity;
	private final PopupWindow window;

	HotelOrderDismissListener(HotelOrderActivity activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
	}
}
