/*
 * Click handler that closes AirportShuttleBusActivity by calling finish on it and holds no other
 * state.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

class AirportBusFinishListener implements View.OnClickListener {

	final AirportShuttleBusActivity activity;

	AirportBusFinishListener(final AirportShuttleBusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
