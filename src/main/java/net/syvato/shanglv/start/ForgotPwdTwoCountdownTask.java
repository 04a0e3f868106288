/*
 * Timer task for the forgot-password resend countdown. Each firing posts a
 * ForgotPwdTwoCountdownTick to the UI thread, passing the timer on for cancelling.
 */
package net.syvato.shanglv.start;

import java.util.Timer;
import java.util.TimerTask;

class ForgotPwdTwoCountdownTask extends TimerTask {
	
	final ForgotPasswordTwoActivity activity;
	private final Timer timer;

	ForgotPwdTwoCountdownTask(ForgotPasswordTwoActivity activity, Timer timer) {
		this.activity = activity;
		this.timer = timer;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new ForgotPwdTwoCountdownTick(this, timer));
	}
}
