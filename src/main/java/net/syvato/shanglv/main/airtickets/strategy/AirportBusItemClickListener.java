/*
 * Turns a tap on a bus list item into a launch of BusDetailActivity, passing the bus at the tapped
 * position as a Serializable extra under the key AirportBus.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class AirportBusItemClickListener implements AdapterView.OnItemClickListener {

	final AirportShuttleBusActivity activity;

	AirportBusItemClickListener(final AirportShuttleBusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, BusDetailActivity.class);
		Bundle data = new Bundle();
		// The position is read from cityToAirportBuses when direction is Airport and from
		// otherBuses otherwise, matching the list the tab listeners give the adapter.
		if (activity.direction == AirportShuttleBusActivity.BusType.Airport)
			data.putSerializable("AirportBus",
					(Serializable) activity.cityToAirportBuses.get(position));
		else
			data.putSerializable("AirportBus", (Serializable) activity.otherBuses.get(position));
		intent.putExtras(data);
		activity.startActivity(intent);
	}

}
