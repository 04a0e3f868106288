/*
 * Runnable form of popup dismissal, letting the city picker popup pass the closing of its window
 * to code that runs a Runnable.
 */
package net.syvato.shanglv.main.airtickets;

import android.widget.PopupWindow;

/**
 * 弹出浮层消失
 */
class PopupDismissRunnable implements Runnable {
    private final PopupWindow popupWindow;
    final CityPickerPopup owner;

    PopupDismissRunnable(CityPickerPopup owner, PopupWindow popupWindow) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
