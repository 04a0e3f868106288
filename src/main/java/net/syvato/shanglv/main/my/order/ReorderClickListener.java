/*
 * Opens a new OrderDetailActivity for orderNo with IsDomc set to "D". It then sets reorderType to
 * 0 on the current activity and finishes it, so the new screen replaces the old one.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.view.View;

class ReorderClickListener implements View.OnClickListener {
    private final String orderNo;
    final OrderDetailActivity activity;

    ReorderClickListener(OrderDetailActivity activity, String orderNo) {
        this.activity=activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v){
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("IsDomc", "D");
        activity.startActivity(intent);

        activity.reorderType = 0;

        activity.finish();
    }
}
