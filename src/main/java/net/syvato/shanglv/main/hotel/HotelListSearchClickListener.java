/*
 * Dismisses the hotel list activity's popup when the view is clicked, via dismissPopup.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class HotelListSearchClickListener implements View.OnClickListener {
	final HotelListActivity activity;

	HotelListSearchClickListener(HotelListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPopup();
	}
}
