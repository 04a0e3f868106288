/*
 * Handles the adapter's row action callback. It opens BusDetailActivity with the AirportBus found
 * at the given position.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.adapter2.BusListAdapter;

import java.io.Serializable;

class SubwayBusSelectListener implements BusListAdapter.OnBusItemClickListener {

    final SubwayActivity activity;

    SubwayBusSelectListener(SubwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, View view) {
        Intent intent = new Intent(activity, BusDetailActivity.class);
        Bundle bundle = new Bundle();
        // The same currentMode rule as the list's item click decides which direction list the
        // position refers to. Airport mode reads cityToAirportBuses, and City mode reads
        // airportToCityBuses.
        if (activity.currentMode == SubwayActivity.SubwayMode.Airport) {
            bundle.putSerializable(SubwayActivity.AIRPORT_BUS_KEY, (Serializable) activity.cityToAirportBuses.get(position));
        } else {
            bundle.putSerializable(SubwayActivity.AIRPORT_BUS_KEY, (Serializable) activity.airportToCityBuses.get(position));
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
