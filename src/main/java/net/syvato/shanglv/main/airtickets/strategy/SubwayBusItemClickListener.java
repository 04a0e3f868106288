/*
 * Opens BusDetailActivity for a tapped row in the subway list. The chosen AirportBus is passed
 * under AIRPORT_BUS_KEY.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class SubwayBusItemClickListener implements AdapterView.OnItemClickListener {

    final SubwayActivity activity;

    SubwayBusItemClickListener(SubwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, BusDetailActivity.class);
        Bundle bundle = new Bundle();
        // The position is resolved against the list that currentMode selects. This matches the
        // list the tab listeners put in the adapter, so in Airport mode, position 2 is
        // cityToAirportBuses.get(2).
        if (activity.currentMode == SubwayActivity.SubwayMode.Airport) {
            // The cast requires AirportBus to be Serializable for the bundle.
            bundle.putSerializable(SubwayActivity.AIRPORT_BUS_KEY, (Serializable) activity.cityToAirportBuses.get(position));
        } else {
            bundle.putSerializable(SubwayActivity.AIRPORT_BUS_KEY, (Serializable) activity.airportToCityBuses.get(position));
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
