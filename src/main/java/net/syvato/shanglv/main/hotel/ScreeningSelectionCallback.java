/*
 * A check callback from the adapter that redraws the category list whenever an option is checked.
 * The checked position itself is not used.
 */
package net.syvato.shanglv.main.hotel;

import app.adapter2.HotelScreeningAdapter;

class ScreeningSelectionCallback implements HotelScreeningAdapter.ItemCheckListener {
	
	final HotelScreeningActivity screeningActivity;

	ScreeningSelectionCallback(HotelScreeningActivity screeningActivity) {
		this.screeningActivity = screeningActivity;
	}

	@Override public void onItemChecked(int position) {
		screeningActivity.categoryAdapter.notifyDataSetChanged();
	}
}
