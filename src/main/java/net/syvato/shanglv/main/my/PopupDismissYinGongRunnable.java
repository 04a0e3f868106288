/*
 * Runnable, paired with a YinGongPopupDismissListener, that dismisses the given PopupWindow when
 * run; it must run on the UI thread.
 */
package net.syvato.shanglv.main.my;

import android.widget.PopupWindow;

class PopupDismissYinGongRunnable implements Runnable {
    final YinGongPopupDismissListener anim;
    private final PopupWindow       popupWindow;

    PopupDismissYinGongRunnable( YinGongPopupDismissListener anim, PopupWindow popupWindow ) {
        this.anim = anim;
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
