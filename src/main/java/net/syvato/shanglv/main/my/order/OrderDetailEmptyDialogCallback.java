/*
 * Implements ConfirmDialog.CancelListener with an empty onCancel, so choosing cancel starts no
 * action from this class.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

/**
 * 确认对话框的监听器
 *
 */
class OrderDetailEmptyDialogCallback implements ConfirmDialog.CancelListener {
    final OrderDetailActivity activity;

    OrderDetailEmptyDialogCallback(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCancel(Context context) {
        // 取消时不做任何处理
    }
}
