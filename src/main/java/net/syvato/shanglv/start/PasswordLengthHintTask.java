/*
 * Timer job for the password-format hint: it runs on the timer's own thread, so it hands the
 * hiding step to the UI thread.
 */
package net.syvato.shanglv.start;

import java.util.TimerTask;

class PasswordLengthHintTask extends TimerTask {
    final PasswordResetClickListener listener;
    PasswordLengthHintTask(PasswordResetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.runOnUiThread(new PasswordLengthHintRunnable(this));
    }
}
