/*
 * A Runnable that dismisses the popup window it was given.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.widget.PopupWindow;

class SubwayPopupDismissTask implements Runnable {

    final SubwayPopupAnimationListener animationListener;
    private final PopupWindow window;

    SubwayPopupDismissTask(SubwayPopupAnimationListener animationListener, PopupWindow window) {
        this.animationListener = animationListener;
        this.window = window;
    }

    @Override
    public void run() {
        // Only the window is used here; the stored animation listener plays no part in run.
        window.dismiss();
    }
}
