/*
 * Closes the subway screen when the title's left area is tapped.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

class SubwayCloseListener implements View.OnClickListener {

    final SubwayActivity activity;

    SubwayCloseListener(SubwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
