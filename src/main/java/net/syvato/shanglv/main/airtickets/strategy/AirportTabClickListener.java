/*
 * Selects the Airport tab of AirportShuttleBusActivity: buttonOne gets the btn background and
 * white text, buttonTwo goes transparent with main_small text, direction becomes Airport, the
 * popup is closed and the adapter gets cityToAirportBuses.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

import net.syvato.shanglv.R;

class AirportTabClickListener implements View.OnClickListener {

	final AirportShuttleBusActivity activity;

	AirportTabClickListener(final AirportShuttleBusActivity activity) {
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
		// direction has to change together with the adapter's list, because the bus item listeners
		// use it to choose which list to index.
		activity.direction = AirportShuttleBusActivity.BusType.Airport;
		activity.dismissPop();
		activity.adapter.setBuses(activity.cityToAirportBuses);
	}

}
