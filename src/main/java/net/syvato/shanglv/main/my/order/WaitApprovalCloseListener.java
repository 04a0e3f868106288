/*
 * Click handler that finishes WaitApprovalActivity, closing the approval list screen.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class WaitApprovalCloseListener implements View.OnClickListener {
    final WaitApprovalActivity activity;

    WaitApprovalCloseListener(WaitApprovalActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
