/*
 * Hides the login promptText on the UI thread, skipping this once the activity is finishing.
 */
package net.syvato.shanglv.start;

import android.view.View;

class LoginHideRunnable implements Runnable {
	
	final LoginHideTask task;
	
	LoginHideRunnable(LoginHideTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (!task.activity.isFinishing()) {
			task.activity.promptText.setVisibility(View.GONE);
		}
	}
}
