/*
 * Closes the explain screen when the bound view is clicked, so control returns to the activity
 * below it in the back stack.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class HotelExplainCloseListener implements View.OnClickListener {
    final HotelExplainActivity activity;

    HotelExplainCloseListener(HotelExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
