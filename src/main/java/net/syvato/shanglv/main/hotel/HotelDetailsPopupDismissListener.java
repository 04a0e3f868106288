/*
 * Dismisses the popup window passed at construction on click. No pending tab choice is applied, so
 * bedFilter and mealFilter keep their previous values.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

class HotelDetailsPopupDismissListener implements View.OnClickListener {
    final HotelDetailsActivity activity;

    private final PopupWindow popupWindow;

    HotelDetailsPopupDismissListener(HotelDetailsActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
