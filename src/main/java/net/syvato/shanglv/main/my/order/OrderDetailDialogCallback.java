/*
 * OK branch of a ConfirmDialog in OrderDetailActivity; confirming calls showNetworkPrompt on the
 * activity.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

/**
 * 确认对话框的监听器
 *
 */
class OrderDetailDialogCallback implements ConfirmDialog.ChoiceOkListener {
    final OrderDetailActivity activity;

    OrderDetailDialogCallback(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onOk(Context context) {
        activity.showNetworkPrompt();
    }
}
