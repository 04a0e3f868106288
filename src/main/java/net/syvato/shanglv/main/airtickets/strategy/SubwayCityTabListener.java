/*
 * Switches the subway screen to its City tab. The tab buttons swap styles, and the adapter is
 * pointed at airportToCityBuses.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

import net.syvato.shanglv.R;

class SubwayCityTabListener implements View.OnClickListener {

    final SubwayActivity activity;

    SubwayCityTabListener(SubwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cityButton.setBackgroundResource(R.drawable.btn);
        activity.cityButton.setTextColor(activity.getResources().getColor(R.color.white));
        activity.airportButton.setBackgroundResource(R.color.transparent);
        activity.airportButton.setTextColor(activity.getResources().getColor(R.color.main_small));
        // The mode is changed before the adapter, so that row taps and later responses use
        // airportToCityBuses.
        activity.currentMode = SubwayActivity.SubwayMode.City;
        // The loading popup is shown and then dismissed straight away, before the list changes.
        activity.showPop(activity.busListView);
        activity.dismissPop();
        activity.busAdapter.setBuses(activity.airportToCityBuses);
    }
}
