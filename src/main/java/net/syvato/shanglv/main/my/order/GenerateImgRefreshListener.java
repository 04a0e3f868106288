/*
 * Retry handler for GenerateApprovalImgActicvity; each click calls showNetworkPrompt again.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class GenerateImgRefreshListener implements View.OnClickListener {
    final GenerateApprovalImgActicvity activity;

    GenerateImgRefreshListener(GenerateApprovalImgActicvity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.showNetworkPrompt();
    }
}
