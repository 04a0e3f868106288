// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a billing service: no payment is ever
// made. pay() always answers "cancelled by the user" in Alipay's result form, which PayResult reads
// as not paid; checkAccountIfExist() finds no Alipay account on the device.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {
	}

	public String pay(String payInfo) {
		return "resultStatus={6001};result={};memo={用户取消}";
	}

	public boolean checkAccountIfExist() {
		return false;
	}
}
