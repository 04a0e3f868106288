/*
 * Timer task that posts LoginHideRunnable to the UI thread, where views may be changed.
 */
package net.syvato.shanglv.start;

import java.util.TimerTask;

class LoginHideTask extends TimerTask {
	
	final LoginActivity activity;
	
	LoginHideTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new LoginHideRunnable(this));
	}
}
