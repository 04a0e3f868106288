/*
 * Confirms the travel purpose picked on the wheel. It stores a code in the activity's travelType,
 * shows the picked text in the cost view, and then starts the popup hide animation.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.WheelView;

class HotelHomeRoomTypeListener implements View.OnClickListener {
	final HotelHomeActivity activity;
	private final WheelView wheelView;
	private final PopupWindow window;
	private final LinearLayout layout1;
	private final RelativeLayout layout;

	HotelHomeRoomTypeListener(HotelHomeActivity activity, WheelView view, RelativeLayout parentLayout, LinearLayout layout1, PopupWindow window) {
		this.activity = activity;
		this.wheelView = view;
		this.layout = parentLayout;
		this.layout1 = layout1;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		// Matches by text against the business string resource: that choice gives "1" and every
		// other wheel item gives "2", so wheel items must use the same resource text.
		if (wheelView.getSeletedItem().equals(activity.getString(R.string.because_business))) {
			activity.travelType = "1";
		} else {
			activity.travelType = "2";
		}
		activity.costView.setText(wheelView.getSeletedItem());
		activity.startHideAnimation(layout, layout1, window);
	}
}
