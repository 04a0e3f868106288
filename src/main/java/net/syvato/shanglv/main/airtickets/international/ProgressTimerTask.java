/*
 * Runs on a Timer thread and, on each tick, posts a progress step to the activity's UI thread,
 * since views may only be changed there.
 */
package net.syvato.shanglv.main.airtickets.international;

import java.util.Random;
import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	final IAirTicketsListActivity activity;
	private final Random random;

	ProgressTimerTask(IAirTicketsListActivity activity, Random random) {
		this.activity = activity;
		this.random = random;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new ProgressUpdateRunnable(this, random));
	}
}
