/*
 * Advances the loading progress bar by a random step on the UI thread and stops the timer once the
 * bar reaches 60.
 */
package net.syvato.shanglv.main.airtickets.international;

import java.util.Random;

class ProgressUpdateRunnable implements Runnable {
	final ProgressTimerTask task;
	private final Random random;

	ProgressUpdateRunnable(ProgressTimerTask task, Random random) {
		this.task = task;
		this.random = random;
	}

	@Override
	public void run() {
		int progress = task.activity.progressBar.getProgress();
		if (progress < 60) {
			// nextInt(5) + 1 yields 1 to 5, so from 58 a step can reach up to 63.
			int nextProgress = random.nextInt(5) + 1;
			task.activity.progressBar.setProgress(progress + nextProgress);
		} else if (task.activity.loadTimer != null) {
			task.activity.loadTimer.cancel();
			task.activity.loadTimer = null;
		}
	}
}
