/*
 * OK callback for the dialog in GenerateApprovalImgActicvity. It opens the approval detail screen
 * that matches activity.approvalType, passes approvalNo under "ApprovalNo", and then finishes the
 * current screen.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Context;
import android.content.Intent;

import net.syvato.shanglv.rewriteviews.OkDialog;

class GenerateImgDialogCallback implements OkDialog.OkCallback {
    private final String approvalNo;
    final GenerateApprovalImgActicvity activity;

    GenerateImgDialogCallback(GenerateApprovalImgActicvity activity, String approvalNo) {
        this.activity=activity;
        this.approvalNo = approvalNo;
    }

    @Override
    public void onOk(Context context) {
        // 跳转到审批单详情页面
        // 先判断其审批单的类型，再进行跳转
        if("1".equals(activity.approvalType)){
            Intent intent2 = new Intent(activity, NoApprovalDetailsActivity.class);
            intent2.putExtra("ApprovalNo", approvalNo);
            activity.startActivity(intent2);
            activity.finish();
        }else if("2".equals(activity.approvalType)){
            Intent intent2 = new Intent(activity, CheckNormalOrderDetailActivity.class);
            intent2.putExtra("ApprovalNo", approvalNo);
            activity.startActivity(intent2);
            activity.finish();
        }
    }
}
