/*
 * Selects the City tab of AirportShuttleBusActivity: buttonTwo gets the btn background and white
 * text, buttonOne goes transparent with main_small text, direction becomes City, the popup is
 * closed and the adapter gets otherBuses.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

import net.syvato.shanglv.R;

class CityTabClickListener implements View.OnClickListener {

	final AirportShuttleBusActivity activity;

	CityTabClickListener(final AirportShuttleBusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.buttonTwo.setBackgroundResource(R.drawable.btn);
		activity.buttonTwo.setTextColor(activity.getResources().getColor(
				R.color.white));
		activity.buttonOne
				.setBackgroundResource(R.color.transparent);
		activity.buttonOne.setTextColor(activity.getResources().getColor(
				R.color.main_small));
		// direction has to change together with the adapter's list, because the bus item listeners
		// use it to choose which list to index.
		activity.direction = AirportShuttleBusActivity.BusType.City;
		activity.dismissPop();
		activity.adapter.setBuses(activity.otherBuses);
	}

}
