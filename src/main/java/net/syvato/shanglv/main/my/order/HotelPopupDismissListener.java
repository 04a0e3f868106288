/*
 * Click handler holding one PopupWindow from HotelOrderDetailActivity. Each click dismisses that
 * popup and leaves the activity's own state alone.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.PopupWindow;

class HotelPopupDismissListener implements View.OnClickListener {
    private final PopupWindow popup;
    final HotelOrderDetailActivity activity;

    HotelPopupDismissListener(HotelOrderDetailActivity activity, PopupWindow popup) {
        this.activity=activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
