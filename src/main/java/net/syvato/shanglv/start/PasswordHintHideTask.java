/*
 * Timer job that fires two seconds after the mismatch hint appears and hands the hiding step to
 * the UI thread.
 */
package net.syvato.shanglv.start;

import java.util.TimerTask;

class PasswordHintHideTask extends TimerTask {
    final PasswordResetClickListener listener;
    PasswordHintHideTask(PasswordResetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.runOnUiThread(new PasswordHintHideRunnable(this));
    }
}
