/*
 * Runnable that sets SelectDateActivity's msgLayout to GONE when run, so the tip takes no space.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;

class HideTipRunnable implements Runnable {

	final SelectDateActivity activity;

	HideTipRunnable(SelectDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.msgLayout.setVisibility(View.GONE);
	}

}
