/*
 * Runnable that dismisses the PopupWindow given at construction when it runs; it also keeps the
 * PopupDismissListener2 passed in as owner.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.widget.PopupWindow;

class DismissWindowTask implements Runnable {
    final PopupDismissListener2 owner;
    private final PopupWindow popup;

    DismissWindowTask(final PopupDismissListener2 owner, final PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
	public void run() {
		popup.dismiss();
	}
}
