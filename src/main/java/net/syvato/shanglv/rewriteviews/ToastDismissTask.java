/*
 * A timer task that fires on the Timer's background thread and hands the dismissal to the UI
 * thread through the toast's Activity, since views may only be touched there.
 */
package net.syvato.shanglv.rewriteviews;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

class ToastDismissTask extends TimerTask {
    final ToastPopup toast;
    private final Timer timer;

    ToastDismissTask(ToastPopup toastPopup, Timer timer) {
        this.toast = toastPopup;
        this.timer = timer;
    }

    @Override
    public void run() {
        ( (Activity)this.toast.context ).runOnUiThread(new ToastDismissRunnable(this, timer));
    }
}
