/*
 * Runs on the UI thread for ToastDismissTask. If the toast is still showing, it dismisses it
 * unless the owning Activity is finishing, and then cancels the one-shot Timer; the toast's
 * context must be an Activity.
 */
package net.syvato.shanglv.rewriteviews;

import android.app.Activity;

import java.util.Timer;

class ToastDismissRunnable implements Runnable {
    final ToastDismissTask task;
    private final Timer timer;

    ToastDismissRunnable(ToastDismissTask toastDismissTask, Timer timer) {
        this.task = toastDismissTask;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (this.task.toast.isShowing()) {
            if (!( (Activity)this.task.toast.context ).isFinishing()) {
                this.task.toast.dismiss();
            }
            timer.cancel();

        }
    }
}
