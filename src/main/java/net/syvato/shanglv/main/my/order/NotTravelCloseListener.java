/*
 * Click handler that finishes NotTravelActivity, closing that screen.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class NotTravelCloseListener implements View.OnClickListener {
    final NotTravelActivity activity;

    NotTravelCloseListener(NotTravelActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
