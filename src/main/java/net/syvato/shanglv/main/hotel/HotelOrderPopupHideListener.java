/*
 * Hides the order screen's wheel popup through dismissWheelPopup, passing the outer layout, inner
 * panel and window it was built with.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class HotelOrderPopupHideListener implements View.OnClickListener {

	final HotelOrderActivity activity;
	private final RelativeLayout layout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;

	HotelOrderPopupHideListener(HotelOrderActivity activity, RelativeLayout layout, LinearLayout linearLayout,
			PopupWindow popupWindow) {
		this.activity = activity;
		this.layout = layout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		// No wheel value is read, so the room count and arrival time on the activity keep their
		// current values.
		activity.dismissWheelPopup(layout, linearLayout, popupWindow);
	}
}
