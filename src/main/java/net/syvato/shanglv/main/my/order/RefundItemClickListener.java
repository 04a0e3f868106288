/*
 * Handles a pick in the refund-reason list. It resets the arrow to arrowDownDrawable, writes the
 * chosen reason, sets reasonClosed and hides reasonPicker.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * 退票原因浮层的监听器
 *
 */
class RefundItemClickListener implements AdapterView.OnItemClickListener {
    final RefundOrderActivity activity;

    RefundItemClickListener(RefundOrderActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.refundReasonView.setCompoundDrawables(null, null, activity.arrowDownDrawable, null);
        // position indexes refundReasons directly, so row 2 shows refundReasons.get(2).
        activity.refundReasonView.setText(activity.refundReasons.get(position));
        activity.reasonClosed = true;

        activity.reasonPicker.hide();
    }
}
