/*
 * Cancel click handler that holds a PopupWindow and its two layouts from RefundOrderActivity. A
 * click passes all three to dismissPopup, so the activity does the closing.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class RefundPopupCancelListener implements RelativeLayout.OnClickListener {
    private final RelativeLayout layout;
    private final LinearLayout linearLayout;
    private final PopupWindow popup;
    final RefundOrderActivity activity;

    RefundPopupCancelListener(RefundOrderActivity activity, RelativeLayout layout, LinearLayout linearLayout, PopupWindow popup) {
        this.activity=activity;
        this.layout = layout;
        this.linearLayout = linearLayout;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        activity.dismissPopup(layout, linearLayout, popup);
    }
}
