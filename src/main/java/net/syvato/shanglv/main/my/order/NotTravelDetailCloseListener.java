/*
 * Click handler that finishes NotTravelDetailActivity, closing the detail screen.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class NotTravelDetailCloseListener implements View.OnClickListener {
    final NotTravelDetailActivity activity;

    NotTravelDetailCloseListener(NotTravelDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
