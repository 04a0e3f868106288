/*
 * Row click handler for WaitApprovalActivity that acts by currentTab. On tab 0 it flips the
 * selection of the matching order and redraws the list. On any other tab it opens the matching
 * approval detail screen and waits for its result under request code 1.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * ListView的行点击事件监听
 *
 */
class WaitApprovalItemClickListener implements AdapterView.OnItemClickListener {
    final WaitApprovalActivity activity;

    WaitApprovalItemClickListener(WaitApprovalActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 避免index的下标值为-1
        if (position == 0) {
            return;
        }

        if (activity.currentTab == 0) {
            activity.orderInfos.get(position - 1).setSelected(!activity.orderInfos.get(position - 1).isSelected());
            // setAdapter followed by setOrders redraws the rows with the flipped flag.
            activity.orderListView.setAdapter(activity.orderAdapter);
            activity.orderAdapter.setOrders(activity.orderInfos);
        } else {
            Intent intent = new Intent();
            // ApprovalType "0" opens NoApprovalDetailsActivity and any other value opens
            // CheckNormalOrderDetailActivity; equals is called on the type itself.
            if (activity.approvalInfos.get(position - 1).getApprovalType().equals("0")) {
                intent.setClass(activity, NoApprovalDetailsActivity.class);
            } else {
                intent.setClass(activity, CheckNormalOrderDetailActivity.class);
            }
            intent.putExtra("ApprovalNo", activity.approvalInfos.get(position - 1).getApprovalNo());
            activity.startActivityForResult(intent, 1);
        }
    }
}
