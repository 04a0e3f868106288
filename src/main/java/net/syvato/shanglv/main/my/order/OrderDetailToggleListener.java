/*
 * Click handler that closes the price-detail panel through hidePriceDetail, the same call
 * ExpandToggleListener makes when the panel is open.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

/**
 * 折叠的监听器
 *
 */
class OrderDetailToggleListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailToggleListener(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.hidePriceDetail();
    }
}
