/*
 * OK branch of a ConfirmDialog in WaitApprovalActivity. It logs the id fixed when the callback was
 * built and passes that id to deleteApproval.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Context;

import app.util.Logger;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

/**
 * 确认对话框的监听器
 *
 */
class WaitApprovalApproveCallback implements ConfirmDialog.ChoiceOkListener {
    private final int id;
    final WaitApprovalActivity activity;

    WaitApprovalApproveCallback(WaitApprovalActivity activity, int id) {
        this.activity=activity;
        this.id = id;
    }

    @Override
    public void onOk(Context context) {
        Logger.info("ID:" + id);
        activity.deleteApproval(id);
    }
}
