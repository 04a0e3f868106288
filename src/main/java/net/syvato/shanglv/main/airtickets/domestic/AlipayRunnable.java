/*
 * Runs an Alipay payment for the given order string and posts the SDK's result string to the
 * activity's handler as a message with what = 1.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {

    AlipayRunnable(final AirPayMethodActivity activity, final String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // PayTask.pay blocks until the Alipay flow returns its result string.
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }

    final AirPayMethodActivity activity;
    private final String payInfo;
}
