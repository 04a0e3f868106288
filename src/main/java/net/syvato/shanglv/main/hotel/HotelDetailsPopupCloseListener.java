/*
 * Dismisses the popup window given at construction when the bound view is clicked. It leaves
 * bedFilter, mealFilter and the room list unchanged, unlike the confirm listener.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

class HotelDetailsPopupCloseListener implements View.OnClickListener {
    final HotelDetailsActivity activity;

    private final PopupWindow popupWindow;

    HotelDetailsPopupCloseListener(HotelDetailsActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
