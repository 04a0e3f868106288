/*
 * Click handler that holds a PopupWindow with its RelativeLayout and LinearLayout from
 * RefundOrderActivity. Each click hands them to dismissPopup, which performs the actual closing.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class RefundPopupClickListener implements RelativeLayout.OnClickListener {
    private final RelativeLayout layout;
    private final LinearLayout linearLayout;
    private final PopupWindow popup;
    final RefundOrderActivity activity;

    RefundPopupClickListener(RefundOrderActivity activity, RelativeLayout layout, LinearLayout linearLayout, PopupWindow popup) {
        this.activity=activity;
        this.layout = layout;
        this.linearLayout = linearLayout;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        activity.dismissPopup(layout,
                linearLayout,
                popup);
    }
}
