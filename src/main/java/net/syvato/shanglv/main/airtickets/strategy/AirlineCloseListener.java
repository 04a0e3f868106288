/*
 * Closes the airline information screen by finishing its activity when the bound view is clicked.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

class AirlineCloseListener implements View.OnClickListener {

    final AirlineInformationActivity activity;

    AirlineCloseListener(AirlineInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
