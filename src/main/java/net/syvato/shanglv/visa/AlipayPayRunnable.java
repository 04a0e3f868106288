/*
 * Runs an Alipay PayTask on the given order string and posts the returned result string to the
 * activity's handler.
 */
package net.syvato.shanglv.visa;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final VisaPayMethodActivity activity;
    private final String orderInfo;

    AlipayPayRunnable(VisaPayMethodActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        // Code 1 is the case PayResultHandler parses as an Alipay result string.
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
