/*
 * When an item in the screening adapter is checked, tells the region screen's left adapter its
 * data changed; the checked position itself is ignored.
 */
package net.syvato.shanglv.main.hotel;

import app.adapter2.HotelScreeningAdapter;

class HotelAdminRegionItemListener implements HotelScreeningAdapter.ItemCheckListener {
	final HotelAdminRegionActivity activity;

	HotelAdminRegionItemListener(HotelAdminRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemChecked(int position) {
		activity.leftAdapter.notifyDataSetChanged();
	}
}
