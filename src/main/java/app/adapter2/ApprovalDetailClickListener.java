/*
 * Opens CheckOrderResultActivity for one approval row. A click builds an explicit intent from the
 * adapter's context and passes the approval's ApprovalNo and StepNo as string-keyed extras.
 */
package app.adapter2;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.info.ApprovalInfo;
import net.syvato.shanglv.main.my.order.CheckOrderResultActivity;

class ApprovalDetailClickListener implements View.OnClickListener {
    final ApprovalAdapter adapter;
    private final ApprovalInfo approval;


    ApprovalDetailClickListener(ApprovalAdapter adapter, ApprovalInfo approval) {
        this.adapter = adapter;
        this.approval = approval;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is the one the adapter was built with, so the activity starts from
        // there.
        Intent intent = new Intent(adapter.context, CheckOrderResultActivity.class);
        intent.putExtra("ApprovalNo", approval.getApprovalNo());
        intent.putExtra("StepNo", approval.getStepNo());
        adapter.context.startActivity(intent);
    }
}
