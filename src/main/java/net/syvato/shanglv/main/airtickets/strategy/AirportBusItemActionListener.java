/*
 * Turns an action on a bus list row into a launch of BusDetailActivity, passing the matching bus
 * as a Serializable extra under the key AirportBus.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.adapter2.BusListAdapter;

import java.io.Serializable;

class AirportBusItemActionListener implements BusListAdapter.OnBusItemClickListener {

	final AirportShuttleBusActivity activity;

	AirportBusItemActionListener(final AirportShuttleBusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int index, View v) {
		Intent intent = new Intent(activity, BusDetailActivity.class);
		Bundle data = new Bundle();
		// The index is looked up in cityToAirportBuses when direction is Airport and in otherBuses
		// otherwise, so it must refer to the list the adapter currently shows.
		if (activity.direction == AirportShuttleBusActivity.BusType.Airport)
			data.putSerializable("AirportBus",
					(Serializable) activity.cityToAirportBuses.get(index));
		else
			data.putSerializable("AirportBus", (Serializable) activity.otherBuses.get(index));
		intent.putExtras(data);
		activity.startActivity(intent);
	}

}
