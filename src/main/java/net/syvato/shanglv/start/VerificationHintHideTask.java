/*
 * Timer job that fires two seconds after the verification hint appears; it only passes its work to
 * the UI thread, where views may be changed.
 */
package net.syvato.shanglv.start;

import java.util.TimerTask;

class VerificationHintHideTask extends TimerTask {
    final VerificationCodeClickListener listener;
    VerificationHintHideTask(VerificationCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        //切换回主线程，注意ui操作
        listener.activity.runOnUiThread(new HideProgressRunnable(this));
    }
}
