/*
 * Runs one countdown step on the UI thread, updating the resend button from the activity's
 * countdownSeconds.
 */
package net.syvato.shanglv.start;

import java.util.Timer;

import net.syvato.shanglv.R;

/**
 * 倒计时任务
 *
 */
class ActivationTwoCountdownTick implements Runnable {
	
	final ActivationTwoCountdownTask task;
	private final Timer timer;

	ActivationTwoCountdownTick(ActivationTwoCountdownTask task, Timer timer) {
		this.task = task;
		this.timer = timer;
	}

	@Override
	public void run() {
		// At zero, the button gets back its resend text, colour and clickability, and the timer is
		// cancelled. Otherwise the count is shown, then decremented. Starting from 90, the button
		// shows 90 down to 1, and the next tick resets.
		if(task.activity.countdownSeconds==0){
			task.activity.againButton.setText(R.string.again_resend);
			int colorid = task.activity.getResources().getColor(R.color.main_bule);
			task.activity.againButton.setTextColor(colorid);
			task.activity.againButton.setClickable(true);
			timer.cancel();
			// Reset so that the next countdown starts again from 90.
			task.activity.countdownSeconds = 90;
			return;
		}else{
			task.activity.againButton.setText(String.format(task.activity.getString(R.string.to_resend),task.activity.countdownSeconds));
		}
		task.activity.countdownSeconds--;
	}
}
