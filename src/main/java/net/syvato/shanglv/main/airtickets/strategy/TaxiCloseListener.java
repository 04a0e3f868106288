/*
 * Closes the taxi screen when the title's left area is tapped.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

class TaxiCloseListener implements View.OnClickListener {

    final TaxiActivity activity;

    TaxiCloseListener(TaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
