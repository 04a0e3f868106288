/*
 * Dismisses the PopupWindow it was built with each time it runs; the CheckInPopupHelper passed
 * alongside is kept as owner.
 */
package net.syvato.shanglv.main.airtickets;

import android.widget.PopupWindow;

class DelayedPopupDismissRunnable implements Runnable {

	final CheckInPopupHelper owner;
	private final PopupWindow popupWindow;

	DelayedPopupDismissRunnable(CheckInPopupHelper popupHelper,
			PopupWindow popupWindow) {
		this.owner = popupHelper;
		this.popupWindow = popupWindow;
	}

	@Override
	public void run() {
		popupWindow.dismiss();
	}

}
