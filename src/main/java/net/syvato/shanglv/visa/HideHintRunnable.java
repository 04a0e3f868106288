/*
 * Hides the date hint when run. It reaches the activity through the CalendarDateSelectListener
 * that posts it two seconds after a first range tap.
 */
package net.syvato.shanglv.visa;

import android.view.View;

class HideHintRunnable implements Runnable {
    final CalendarDateSelectListener parent;

    HideHintRunnable(CalendarDateSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.layoutMsg.setVisibility(View.GONE);
    }
}
