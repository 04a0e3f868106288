package net.syvato.shanglv.main.my;

import android.widget.PopupWindow;

/**
 * Runnable that dismisses the supplied popup.
 */
class PopupDismissYinSiRunnable implements Runnable {
    final TitleBackClickListener owner;
    private final PopupWindow    popupWindow;

    /**
     * popupWindow must be non-null, because run() calls dismiss on it without a check.
     */
    PopupDismissYinSiRunnable( TitleBackClickListener owner, PopupWindow popupWindow ) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
