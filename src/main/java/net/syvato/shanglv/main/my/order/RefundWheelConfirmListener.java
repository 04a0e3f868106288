/*
 * Confirm button for the refund-reason wheel. It copies the wheel's selected item into
 * refundReasonView, then closes the popup and its two layouts through dismissPopup.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.rewriteviews.WheelView;

/**
 * 退票原因确定按钮的监听器
 *
 */
class RefundWheelConfirmListener implements RelativeLayout.OnClickListener {
    private final RelativeLayout layout;
    private final LinearLayout linearLayout;
    private final PopupWindow popup;
    private final WheelView wheel;
    final RefundOrderActivity activity;

    RefundWheelConfirmListener(RefundOrderActivity activity, WheelView wheel, RelativeLayout layout, LinearLayout linearLayout, PopupWindow popup) {
        this.activity=activity;
        this.wheel = wheel;
        this.layout = layout;
        this.linearLayout = linearLayout;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // The text is written before dismissing, so the chosen reason stays shown after the wheel
        // is gone.
        activity.refundReasonView.setText(wheel.getSeletedItem());

        activity.dismissPopup(layout,
                linearLayout,
                popup);
    }
}
