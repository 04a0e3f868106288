/*
 * Handles a tap on the second airline tab, the mirror of the domestic tab listener.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

import net.syvato.shanglv.R;

class AirlineInternationalTabListener implements View.OnClickListener {

    final AirlineInformationActivity activity;

    AirlineInternationalTabListener(AirlineInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.buttonTwo.setBackgroundResource(R.drawable.btn);
        activity.buttonTwo.setTextColor(activity.getResources().getColor(R.color.white));
        activity.buttonOne.setBackgroundResource(R.color.transparent);
        activity.buttonOne.setTextColor(activity.getResources().getColor(R.color.main_small));
        // Any value other than "D" makes the carrier call listener read internationalCarriers, so
        // "I" keeps phone taps aligned with the list passed to the adapter below.
        activity.currentDomc = "I";
        // The loading popup is shown and then dismissed straight away, before the adapter switches
        // lists.
        activity.showPop(activity.airlineList);
        activity.dismissPop();
        activity.adapter.setCarriers(activity.internationalCarriers);
    }
}
