/*
 * On click, closes the home screen's popup by passing the parent layout, the inner layout and the
 * popup window to the activity's hide animation, in that order.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class HotelHomeCloseListener implements View.OnClickListener {
	final HotelHomeActivity activity;
	private final PopupWindow window;
	private final LinearLayout layout1;
	private final RelativeLayout layout;

	HotelHomeCloseListener(HotelHomeActivity activity, RelativeLayout parentLayout, LinearLayout layout1, PopupWindow window) {
		this.activity = activity;
		this.layout = parentLayout;
		this.layout1 = layout1;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		activity.startHideAnimation(layout, layout1, window);
	}
}
