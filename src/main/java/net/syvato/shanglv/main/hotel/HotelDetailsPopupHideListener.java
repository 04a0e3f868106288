/*
 * Dismisses the popup window given at construction on click. Unlike the confirm listener, it
 * applies no pending filters and does not rebuild the room list.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

class HotelDetailsPopupHideListener implements View.OnClickListener {
    final HotelDetailsActivity activity;

    private final PopupWindow popupWindow;

    HotelDetailsPopupHideListener(HotelDetailsActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
