/*
 * On the UI thread, hides the reset screen's shared prompt text after the mismatch hint, unless
 * that screen is already finishing.
 */
package net.syvato.shanglv.start;

import android.view.View;

class PasswordHintHideRunnable implements Runnable {
    final PasswordHintHideTask timerTask;
    PasswordHintHideRunnable(PasswordHintHideTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if (!timerTask.listener.activity.isFinishing()) {
            timerTask.listener.activity.promptText.setVisibility(View.GONE);
        }
    }
}
