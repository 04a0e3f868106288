/*
 * On each timer tick, lowers the order activity's countdown by one and posts a what-1 message so
 * countdownHandler can react to the new value.
 */
package net.syvato.shanglv.train;

import android.os.Message;

import java.util.TimerTask;

/**
 * 倒计时TimerTask
 */
class CountdownTimerTask extends TimerTask {
    final TrainOrderActivity activity;

    CountdownTimerTask(TrainOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown--;
        Message msg = new Message();
        msg.what = 1;
        activity.countdownHandler.sendMessage(msg);
    }
}
