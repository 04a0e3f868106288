/*
 * A click handler whose only effect is to dismiss the popup it was given.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

class GuaranteeDismissListener implements View.OnClickListener {
	
	/**
	 * Stored at construction, but onClick never reads it.
	 */
	final HotelOrderGuaranteeActivity guaranteeActivity;
	private final PopupWindow popupWindow;

	GuaranteeDismissListener(HotelOrderGuaranteeActivity guaranteeActivity, PopupWindow popupWindow) {
		this.guaranteeActivity = guaranteeActivity;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		popupWindow.dismiss();
	}
}
