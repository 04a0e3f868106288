/*
 * Runnable that dismisses the PopupWindow given at construction when it runs; it also keeps the
 * PopupDismissListener passed in as owner.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.widget.PopupWindow;

class DismissPopupTask implements Runnable {
	final PopupDismissListener owner;
	private final PopupWindow popup;

	DismissPopupTask(final PopupDismissListener owner, final PopupWindow popup) {
		this.owner = owner;
		this.popup = popup;
	}

	@Override
	public void run() {
		popup.dismiss();
	}
	
}
