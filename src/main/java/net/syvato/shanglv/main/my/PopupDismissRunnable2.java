/*
 * Runnable, paired with an AboutJintaiOkListener owner, that dismisses the given PopupWindow when
 * run; as a view operation it must run on the UI thread.
 */
package net.syvato.shanglv.main.my;

import android.widget.PopupWindow;

/**
 * Runnable that dismisses the supplied popup.
 */
class PopupDismissRunnable2 implements Runnable {
    final AboutJintaiOkListener owner;
    private final PopupWindow    popupWindow;

    PopupDismissRunnable2( AboutJintaiOkListener owner, PopupWindow popupWindow ) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
