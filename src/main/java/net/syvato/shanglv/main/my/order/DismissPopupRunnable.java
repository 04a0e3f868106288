/*
 * Runnable that dismisses the PopupWindow given at construction; as a view operation it belongs on
 * the UI thread.
 */
package net.syvato.shanglv.main.my.order;

import android.widget.PopupWindow;

class DismissPopupRunnable implements Runnable {
	final RefundPopupDismissListener owner;

	private final PopupWindow popup;
	
	DismissPopupRunnable(RefundPopupDismissListener owner, PopupWindow popup) {
		this.owner = owner;
		this.popup = popup;
	}

	@Override
	public void run() {
		popup.dismiss();	
	}
}
