/*
 * On each item click from OrderAdapter, recounts the selected entries in orderInfos from scratch
 * and shows the count in parentheses, so three selected gives "(3)". The position and view
 * arguments are not read.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

import app.adapter2.OrderAdapter;

/**
 * ListView的item选项监听器，用于更新已选中的数量
 *
 */
class WaitApprovalSelectionListener implements OrderAdapter.OrderItemListener {
    final WaitApprovalActivity activity;

    WaitApprovalSelectionListener(WaitApprovalActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(int position, View item) {
        int length = 0;
        for (int j = 0; j < activity.orderInfos.size(); j++) {
            if (activity.orderInfos.get(j).isSelected()) {
                length++;
            }
        }
        activity.selectedNumView.setText("(" + length + ")");
    }
}
