/*
 * Handles a tap on the first airline tab by highlighting that button and dimming the second one.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

import net.syvato.shanglv.R;

class AirlineDomesticTabListener implements View.OnClickListener {

    final AirlineInformationActivity activity;

    AirlineDomesticTabListener(AirlineInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.buttonOne.setBackgroundResource(R.drawable.btn);
        activity.buttonOne.setTextColor(activity.getResources().getColor(R.color.white));
        activity.buttonTwo.setBackgroundResource(R.color.transparent);
        activity.buttonTwo.setTextColor(activity.getResources().getColor(R.color.main_small));
        // The mode is set to "D" before the adapter swap, so later phone taps resolve indexes
        // against domesticCarriers, the list now on screen.
        activity.currentDomc = "D";
        // The activity's loading popup is shown and then dismissed at once, before the adapter's
        // carriers are replaced.
        activity.showPop(activity.airlineList);
        activity.dismissPop();
        activity.adapter.setCarriers(activity.domesticCarriers);
    }
}
