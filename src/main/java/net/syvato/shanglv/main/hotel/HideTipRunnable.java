/*
 * Hides the date screen's message layout by setting it GONE, which also frees the space it took in
 * the layout.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class HideTipRunnable implements Runnable {
    final SelectHotelDateActivity activity;

    HideTipRunnable(SelectHotelDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageLayout.setVisibility(View.GONE);
    }
}
