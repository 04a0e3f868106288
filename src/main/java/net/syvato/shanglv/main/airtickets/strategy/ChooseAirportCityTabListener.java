/*
 * Switches the airport chooser to its second tab, which uses the "I" flag, and reloads the city
 * list from scratch.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

import net.syvato.shanglv.R;

class ChooseAirportCityTabListener implements View.OnClickListener {

    final ChooseAirportActivity activity;

    ChooseAirportCityTabListener(ChooseAirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.buttonTwo.setBackgroundResource(R.drawable.btn);
        activity.buttonTwo.setTextColor(activity.getResources().getColor(R.color.white));
        activity.buttonOne.setBackgroundResource(R.color.transparent);
        activity.buttonOne.setTextColor(activity.getResources().getColor(R.color.main_small));
        // The flag is set before loadCities so that the reload runs under the new mode.
        activity.domesticFlag = "I";
        // Both city lists are emptied, and the adapter is pointed at the empty list. This stops
        // the cities of the previous tab from showing while loadCities refetches.
        activity.allCities.clear();
        activity.hotCities.clear();
        activity.catalogText.setVisibility(View.GONE);
        activity.adapter.setCities(activity.allCities);
        activity.loadCities();
    }
}
