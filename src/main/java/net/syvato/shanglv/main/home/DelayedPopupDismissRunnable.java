/*
 * Runnable that dismisses the popup window passed in at construction whenever it runs, keeping the
 * listener it was paired with as a field.
 */
package net.syvato.shanglv.main.home;

import android.widget.PopupWindow;

class DelayedPopupDismissRunnable implements Runnable {
	
	final SharePopupDismissListener outer;
	private final PopupWindow popupWindow;
	
	DelayedPopupDismissRunnable(SharePopupDismissListener outer, PopupWindow popupWindow) {
		this.outer = outer;
		this.popupWindow = popupWindow;
	}


	@Override
	public void run() {
		popupWindow.dismiss();
	}
}
