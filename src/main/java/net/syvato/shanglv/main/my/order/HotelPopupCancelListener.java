/*
 * Click handler bound to one PopupWindow from HotelOrderDetailActivity. A click only dismisses
 * that popup and changes nothing on the activity.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.PopupWindow;

class HotelPopupCancelListener implements View.OnClickListener {
    private final PopupWindow popup;
    final HotelOrderDetailActivity activity;

    HotelPopupCancelListener(HotelOrderDetailActivity activity, PopupWindow popup) {
        this.activity=activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
