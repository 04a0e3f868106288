/*
 * On click, dismisses the hotel list activity's popup through its dismissPopup method.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class HotelListBackClickListener implements View.OnClickListener {
	final HotelListActivity activity;

	HotelListBackClickListener(HotelListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.dismissPopup();
	}
}
