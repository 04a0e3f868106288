/*
 * Runnable, paired with a YinSiPopupDismissListener owner, that dismisses the given PopupWindow
 * when run; as a view operation it must run on the UI thread.
 */
package net.syvato.shanglv.main.my;

import android.widget.PopupWindow;

/**
 * Runnable that dismisses the supplied popup.
 */
class PopupDismissYinSiRunnable implements Runnable {
    final YinSiPopupDismissListener owner;
    private final PopupWindow    popupWindow;

    PopupDismissYinSiRunnable( YinSiPopupDismissListener owner, PopupWindow popupWindow ) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
