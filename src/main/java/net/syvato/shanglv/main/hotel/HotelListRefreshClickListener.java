/*
 * On click, closes the hotel list screen's popup by calling the activity's dismissPopup.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class HotelListRefreshClickListener implements View.OnClickListener {
	final HotelListActivity activity;

	HotelListRefreshClickListener(HotelListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPopup();
	}
}
