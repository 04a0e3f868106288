package net.syvato.shanglv.main.my;

import android.widget.PopupWindow;

class PopupDismissYinGongRunnable implements Runnable {
    final PopupAnimationEndListener anim;
    private final PopupWindow       popupWindow;

    /**
     * popupWindow must be non-null; run() dismisses it without a check.
     */
    PopupDismissYinGongRunnable( PopupAnimationEndListener anim, PopupWindow popupWindow ) {
        this.anim = anim;
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
