/*
 * Back handler for OrderDetailActivity. It sets RESULT_OK only when needsRefresh is true;
 * otherwise the caller gets the default RESULT_CANCELED.
 */
package net.syvato.shanglv.main.my.order;

import android.app.Activity;
import android.view.View;

/**
 * 关闭订单详细窗口，并返回时的监听器
 *
 */
class OrderDetailBackListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailBackListener(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.needsRefresh) {
            activity.setResult(Activity.RESULT_OK);
        }

        activity.finish();
    }
}
