/*
 * Dismisses the popup window passed at construction when clicked. The explain activity itself is
 * left open and its state is unchanged by this listener.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

class HotelExplainPopupDismissListener implements View.OnClickListener {
    final HotelExplainActivity activity;

    private final PopupWindow popupWindow;

    HotelExplainPopupDismissListener(HotelExplainActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
