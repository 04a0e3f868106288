/*
 * Runnable made for a RefundPopupDismissListener that dismisses the PopupWindow it was given when
 * run.
 */
package net.syvato.shanglv.main.my.order;

import android.widget.PopupWindow;

class PopupDismissRunnable2 implements Runnable {
    final RefundPopupDismissListener owner;
    private final PopupWindow popup;

    PopupDismissRunnable2(RefundPopupDismissListener owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.dismiss();
    }
}
