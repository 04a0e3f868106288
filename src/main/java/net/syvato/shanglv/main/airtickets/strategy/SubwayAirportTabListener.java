/*
 * Switches the subway screen to its Airport tab. The tab buttons swap styles, and the adapter is
 * pointed at cityToAirportBuses.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

import net.syvato.shanglv.R;

class SubwayAirportTabListener implements View.OnClickListener {

    final SubwayActivity activity;

    SubwayAirportTabListener(SubwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.airportButton.setBackgroundResource(R.drawable.btn);
        activity.airportButton.setTextColor(activity.getResources().getColor(R.color.white));
        activity.cityButton.setBackgroundResource(R.color.transparent);
        activity.cityButton.setTextColor(activity.getResources().getColor(R.color.main_small));
        // Setting the mode first keeps row taps in step with the list shown below, and so does any
        // response that arrives later.
        activity.currentMode = SubwayActivity.SubwayMode.Airport;
        // The loading popup is shown and then dismissed at once, before the list changes.
        activity.showPop(activity.busListView);
        activity.dismissPop();
        activity.busAdapter.setBuses(activity.cityToAirportBuses);
    }
}
