/*
 * On the UI thread, hides the prompt text after the password-format hint has been shown, and skips
 * this if the screen is already finishing.
 */
package net.syvato.shanglv.start;

import android.view.View;

class PasswordLengthHintRunnable implements Runnable {
    final PasswordLengthHintTask timerTask;
    PasswordLengthHintRunnable(PasswordLengthHintTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if (!timerTask.listener.activity.isFinishing()) {
            timerTask.listener.activity.promptText.setVisibility(View.GONE);
        }
    }
}
