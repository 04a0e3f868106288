/*
 * Dismisses the popup window given at construction when the bound view is clicked. Unlike the
 * confirm listener, it copies no pending filter values and does not rebuild the room list.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

class HotelDetailsPopupCancelListener implements View.OnClickListener {
    final HotelDetailsActivity activity;

    private final PopupWindow popupWindow;

    HotelDetailsPopupCancelListener(HotelDetailsActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
