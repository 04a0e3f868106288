/*
 * Timer task that posts ForgotPwdOneHideRunnable to the UI thread, because Android views must be
 * changed there.
 */
package net.syvato.shanglv.start;

import java.util.TimerTask;

class ForgotPwdOneHideTask extends TimerTask {
	
	final ForgotPasswordOneActivity activity;
	
	ForgotPwdOneHideTask(ForgotPasswordOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new ForgotPwdOneHideRunnable(this));
	}
}
