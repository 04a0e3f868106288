/*
 * Implements the hotel list adapter's item callback for the hotel list screen; invoking it takes
 * no action.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

import app.adapter2.HotelListAdapter;

class HotelListDeleteListener implements HotelListAdapter.OnHotelItemClickListener {
	final HotelListActivity activity;

	HotelListDeleteListener(HotelListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View v, int position) {
	}
}
