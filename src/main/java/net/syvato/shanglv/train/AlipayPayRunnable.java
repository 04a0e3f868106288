/*
 * Runs an Alipay payment and posts the raw result string to the activity's handler as a message
 * with what set to 1, where PayResultHandler reads it.
 */
package net.syvato.shanglv.train;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付线程
 */
class AlipayPayRunnable implements Runnable {
    final TrainPayMethodActivity activity;
    private final String orderInfo;

    AlipayPayRunnable(TrainPayMethodActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // PayTask.pay blocks until the Alipay flow ends, so this must not run on the main thread.
        String result = alipay.pay(orderInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
