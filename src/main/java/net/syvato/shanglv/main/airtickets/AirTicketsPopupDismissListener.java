/*
 * Click handler that closes the popup window passed in at construction; it also keeps a reference
 * to the owning air-tickets activity.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 取消浮层
 */
class AirTicketsPopupDismissListener implements View.OnClickListener {
    private final PopupWindow popupWindow;
    final AirTicketsActivity activity;

    AirTicketsPopupDismissListener(AirTicketsActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
