/*
 * Click handler that finishes GenerateApprovalImgActicvity, closing that screen.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class GenerateImgCloseListener implements View.OnClickListener {
    final GenerateApprovalImgActicvity activity;

    GenerateImgCloseListener(GenerateApprovalImgActicvity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        //返回上层
        activity.finish();
    }
}
