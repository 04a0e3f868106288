/*
 * Hides SelectDateActivity's layoutMsg hint when run. It does the same job as HideHintRunnable but
 * holds the activity directly.
 */
package net.syvato.shanglv.visa;

import android.view.View;

class HideCalendarHintRunnable implements Runnable {
    final SelectDateActivity activity;

    HideCalendarHintRunnable(SelectDateActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.layoutMsg.setVisibility(View.GONE);
    }
}
