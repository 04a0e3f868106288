/*
 * Hides the date screen's message layout when run. SelectHotelDateListener posts it two seconds
 * after the arrival date is picked, and it reaches the activity through that listener.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class DelayedHideTipRunnable implements Runnable {
    final SelectHotelDateListener selectListener;

    DelayedHideTipRunnable(SelectHotelDateListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void run() {
        selectListener.activity.messageLayout.setVisibility(View.GONE);
    }
}
