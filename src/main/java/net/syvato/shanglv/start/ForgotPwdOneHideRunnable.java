/*
 * Hides promptText on the UI thread. It does nothing once the activity is finishing, so a closing
 * screen's views are left alone.
 */
package net.syvato.shanglv.start;

import android.view.View;

class ForgotPwdOneHideRunnable implements Runnable {
	
	final ForgotPwdOneHideTask task;
	
	ForgotPwdOneHideRunnable(ForgotPwdOneHideTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (!task.activity.isFinishing()) {
			task.activity.promptText.setVisibility(View.GONE);
		}
	}
}
