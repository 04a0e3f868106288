/*
 * Timer task for the step-two resend countdown. Each firing posts an ActivationTwoCountdownTick to
 * the UI thread and hands on the timer so the tick can cancel it.
 */
package net.syvato.shanglv.start;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时任务
 *
 */
class ActivationTwoCountdownTask extends TimerTask {
	
	final ActivationUserTwoActivity activity;
	private final Timer timer;

	ActivationTwoCountdownTask(ActivationUserTwoActivity activity, Timer timer) {
		this.activity = activity;
		this.timer = timer;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new ActivationTwoCountdownTick(this, timer));
	}
}
