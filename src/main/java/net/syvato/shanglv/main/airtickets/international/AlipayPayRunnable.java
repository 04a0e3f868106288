/*
 * Runs an Alipay payment for a prepared order string and hands the result string to the activity's
 * handler as a message with what = 1. PayTask.pay blocks until payment ends, so this runs off the
 * main thread.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
	final IAirPayMethodActivity activity;
	private final String orderInfo;

	AlipayPayRunnable(IAirPayMethodActivity activity, String orderInfo) {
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
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
