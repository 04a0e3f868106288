/*
 * Click handler that finishes HotelOrderDetailActivity, closing the hotel order screen.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class HotelCloseListener implements View.OnClickListener {
    final HotelOrderDetailActivity activity;

    HotelCloseListener(HotelOrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
