/*
 * Switches ChooseAirportActivity to its first tab and reloads the cities: the buttons are
 * restyled, domesticFlag becomes D, both city lists are emptied, the section header is hidden and
 * loadCities is called.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

import net.syvato.shanglv.R;

class ResetAirportListClickListener implements View.OnClickListener {

	final ChooseAirportActivity activity;

	ResetAirportListClickListener(final ChooseAirportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.buttonOne.setBackgroundResource(R.drawable.btn);
		activity.buttonOne.setTextColor(activity.getResources().getColor(
				R.color.white));
		activity.buttonTwo
				.setBackgroundResource(R.color.transparent);
		activity.buttonTwo.setTextColor(activity.getResources().getColor(
				R.color.main_small));
		activity.domesticFlag = "D";
		// The lists are cleared and handed to the adapter before loadCities, so the old entries
		// leave the view while the new ones load.
		activity.allCities.clear();
		activity.hotCities.clear();
		activity.catalogText.setVisibility(View.GONE);
		activity.adapter.setCities(activity.allCities);
		activity.loadCities();
	}

}
