/*
 * Runnable made for a PopupExitAnimationListener that dismisses the PopupWindow it was given when
 * run.
 */
package net.syvato.shanglv.main.my.order;

import android.widget.PopupWindow;

class WheelDismissRunnable implements  Runnable{
    final PopupExitAnimationListener owner;
    private final PopupWindow popup;

    WheelDismissRunnable(PopupExitAnimationListener owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.dismiss();
    }
}
