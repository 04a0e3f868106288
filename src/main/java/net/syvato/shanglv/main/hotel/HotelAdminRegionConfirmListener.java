/*
 * Handles the region screen's confirm tap: only when the right-hand adapter exists, it refreshes
 * the left list and then resets the right adapter's selection.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class HotelAdminRegionConfirmListener implements View.OnClickListener {
	final HotelAdminRegionActivity activity;

	HotelAdminRegionConfirmListener(HotelAdminRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.rightAdapter != null) {
			activity.leftAdapter.notifyDataSetChanged();
			activity.rightAdapter.resetSelection();
		}
	}
}
