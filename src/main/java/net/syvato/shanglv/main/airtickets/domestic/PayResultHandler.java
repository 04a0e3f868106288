/*
 * Handles payment messages on the thread whose looper it was created on: what 1 carries a raw
 * result string to parse, what 2 carries an account check result to show, and any other code is
 * ignored.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.pay.PayResult;

class PayResultHandler extends Handler {

	final AirPayMethodActivity activity;

	PayResultHandler(AirPayMethodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			return;
		case 1:
			PayResult payResult = new PayResult(
					(String) message.obj);
			String str = payResult.getResultStatus();
			// Status "9000" shows the success toast and closes; "8000" shows the
			// confirmation-pending toast and also closes; any other status, null included, shows
			// the failure toast and leaves the screen open.
			if (TextUtils.equals(str, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				activity.finish();
				return;
			}
			if (TextUtils.equals(str, "8000")) {
				Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
				activity.finish();
				return;
			}
			Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
			return;
		case 2:
			// The activity's popup is dismissed before the check result toast appears.
			activity.dismissPop();
			Toast.makeText(activity, "账户检验结果：" + message.obj,
					Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
