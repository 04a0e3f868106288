/*
 * Runnable that sets the activity's endorseBgLayout to GONE, hiding the panel RouteToggleListener
 * makes visible.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class HideDetailRunnable implements Runnable {
	final EndorseFadeListener owner;
	
	HideDetailRunnable(EndorseFadeListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.endorseBgLayout.setVisibility(View.GONE);
	}
}
