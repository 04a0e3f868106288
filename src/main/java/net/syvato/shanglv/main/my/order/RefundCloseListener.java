/*
 * Click handler that finishes RefundOrderActivity, closing the refund screen.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class RefundCloseListener implements View.OnClickListener {
    final RefundOrderActivity activity;

    RefundCloseListener(RefundOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
