/*
 * Dismisses its popup window when run, so closing the window can be handed off as a task.
 */
package app.util;

import android.widget.PopupWindow;

class DismissPopupRunnable implements Runnable {
    final PopupHideAnimationListener listener;
    private final PopupWindow popupWindow;

    DismissPopupRunnable(PopupHideAnimationListener listener, PopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
