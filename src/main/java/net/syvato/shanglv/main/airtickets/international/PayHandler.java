/*
 * Shows the result of payment messages as toasts: message 1 carries a payment result string and
 * message 2 an account check result.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import pay.PayResult;

class PayHandler extends Handler {
	final IAirPayMethodActivity activity;

	PayHandler(IAirPayMethodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// "9000" shows success, "8000" shows pending confirmation, and any other status shows
			// failure and returns early.
			String resultStatus = new PayResult((String) msg.obj).getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
			} else {
				// "8000"代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中",
							Toast.LENGTH_SHORT).show();

				} else {
					// 其他值判断为支付失败
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
					return;

				}
			}
			
			
			break;
		}
		case 2: {
			// The progress popup is dismissed before the account check result in msg.obj is shown.
			activity.dismissPop();
			Toast.makeText(activity, "账户检验结果：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			break;
		}
		default:
			break;
		}
	}
}
