/*
 * Applies the value chosen on one of two order wheels and then closes the wheel popup. For the
 * room-count wheel it sets roomCount, the price text and the guest views. For the arrival-time
 * wheel it records the selection and builds the earliest and latest arrival timestamps from the
 * hotel's arrival date.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.rewriteviews.WheelView;

import app.util.PriceFormatter;

class HotelOrderWheelConfirmListener implements View.OnClickListener {
	
	final HotelOrderActivity activity;
	private final int index;
	private final WheelView wheel;
	private final RelativeLayout layout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;

	HotelOrderWheelConfirmListener(HotelOrderActivity activity, int index, WheelView wheel,
			RelativeLayout layout, LinearLayout linearLayout, PopupWindow popupWindow) {
		this.activity = activity;
		this.index = index;
		this.wheel = wheel;
		this.layout = layout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	// index 0: room count wheel, index 1: arrival time wheel
	@Override public void onClick(View v) {
		if (index == 0) {
			// The wheel index is zero-based but room counts start at 1. Index 2 gives 3 rooms, so
			// a totalPrice of 300 shows as 900.
			int num = wheel.getSeletedIndex() + 1;
			activity.roomCount = num;
			activity.priceView.setText(activity.totalPrice * num + "");
			activity.roomNumView.setText(num + "间");
			activity.refreshUserViews();
		} else if (index == 1) {
			activity.arriveTimeView.setText(wheel.getSeletedItem());
			activity.arriveTimeSelection = wheel.getSeletedIndex();
			switch (wheel.getSeletedIndex()) {
			case 0:
				// Case 0 covers 14:00 to 20:00 on the arrival date, and case 1 covers 14:00 to
				// 23:59:59.
				activity.earliestArrivalTime = activity.hotelInfo.getArrivalDate() + " 14:00:00";
				activity.latestArrivalTime = activity.hotelInfo.getArrivalDate() + " 20:00:00";
				break;
			case 1:
				activity.earliestArrivalTime = activity.hotelInfo.getArrivalDate() + " 14:00:00";
				activity.latestArrivalTime = activity.hotelInfo.getArrivalDate() + " 23:59:59";
				break;
			case 2:
				activity.earliestArrivalTime = activity.hotelInfo.getArrivalDate() + " 23:59:59";
				// The latest time falls on the day after the arrival date, at 06:00, through
				// addDays(1, ...). Any index above 2 leaves both times unchanged.
				activity.latestArrivalTime = PriceFormatter.addDays(1, activity.hotelInfo.getArrivalDate()) + " 06:00:00";
				break;
			}
		}
		// This runs for both index values and for any other, so the popup always closes.
		activity.dismissWheelPopup(layout, linearLayout, popupWindow);
	}
}
