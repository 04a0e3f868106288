/*
 * Dismisses the popup window given at construction when its bound view is clicked. Nothing else on
 * the explain screen changes, so the screen stays open.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

class HotelExplainPopupCancelListener implements View.OnClickListener {
    final HotelExplainActivity activity;

    private final PopupWindow popupWindow;

    HotelExplainPopupCancelListener(HotelExplainActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
