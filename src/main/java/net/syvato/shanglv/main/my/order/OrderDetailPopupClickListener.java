/*
 * Click handler that holds a PopupWindow and its two layouts from OrderDetailActivity. A click
 * hands all three to hideRefundPopup, which decides how they are closed.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class OrderDetailPopupClickListener implements RelativeLayout.OnClickListener {
    private final RelativeLayout layout;
    private final LinearLayout linearLayout;
    private final PopupWindow popup;
    final OrderDetailActivity activity;

    OrderDetailPopupClickListener(OrderDetailActivity activity, RelativeLayout layout, LinearLayout linearLayout, PopupWindow popup) {
        this.activity = activity;
        this.layout = layout;
        this.linearLayout = linearLayout;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        activity.hideRefundPopup(layout, linearLayout, popup);
    }
}
