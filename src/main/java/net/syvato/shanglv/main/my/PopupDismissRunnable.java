/*
 * Runnable that dismisses the popup given at construction each time it runs, keeping the
 * HideWheelAnimationListener passed in as owner.
 */
package net.syvato.shanglv.main.my;

import android.widget.PopupWindow;

class PopupDismissRunnable implements Runnable {
	final HideWheelAnimationListener owner;
	private final PopupWindow popup;

	PopupDismissRunnable(
			final HideWheelAnimationListener pListener,
			final PopupWindow pPopup) {
		owner = pListener;
		popup = pPopup;
	}

	@Override
	public void run() {
		popup.dismiss();
	}
}
