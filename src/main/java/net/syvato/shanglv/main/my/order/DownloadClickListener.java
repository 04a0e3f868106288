/*
 * Download button handler that logs, then calls downloadApproval with the activity's fileUrl and
 * approvalNo as they are at click time.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

import app.util.Logger;

class DownloadClickListener implements View.OnClickListener {
    final NoApprovalDetailsActivity activity;

    DownloadClickListener(NoApprovalDetailsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("start download.");
        activity.downloadApproval(activity.fileUrl, activity.approvalNo);
    }
}
