/*
 * When the option adapter exists, refreshes the category list and clears the option selections
 * through resetSelection. If there is no adapter yet, the click does nothing.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class ScreeningConfirmListener implements View.OnClickListener {

	final HotelScreeningActivity screeningActivity;

	ScreeningConfirmListener(HotelScreeningActivity screeningActivity) {
		this.screeningActivity = screeningActivity;
	}

	@Override public void onClick(View v) {
		if (null != screeningActivity.optionAdapter) {
			screeningActivity.categoryAdapter.notifyDataSetChanged();
			screeningActivity.optionAdapter.resetSelection();
		}
	}
}
