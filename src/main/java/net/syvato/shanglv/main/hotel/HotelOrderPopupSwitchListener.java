/*
 * A click handler whose onClick does the same as HotelOrderPopupHideListener's: it passes its
 * stored layout, panel and popup window to dismissWheelPopup.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class HotelOrderPopupSwitchListener implements View.OnClickListener {
	
	final HotelOrderActivity activity;
	private final RelativeLayout layout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;

	HotelOrderPopupSwitchListener(final HotelOrderActivity activity, final RelativeLayout layout,
			final LinearLayout linearLayout, final PopupWindow popupWindow) {
		this.activity = activity;
		this.layout = layout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		// The activity is used only for this call, and nothing is saved from the popup before it
		// closes.
		activity.dismissWheelPopup(layout, linearLayout, popupWindow);
	}
}
