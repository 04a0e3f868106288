/*
 * Runnable that dismisses the popup window it was given; the stored popup helper is not read when
 * it runs.
 */
package net.syvato.shanglv.main.hotel;

import android.widget.PopupWindow;

class DismissPopupRunnable implements Runnable {

    DismissPopupRunnable(MarkerPopupHelper popupHelper, PopupWindow popupWindow) {
        this.popupHelper = popupHelper;
        this.popupWindow = popupWindow;
    }

    final MarkerPopupHelper popupHelper;

    private final PopupWindow popupWindow;

    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
