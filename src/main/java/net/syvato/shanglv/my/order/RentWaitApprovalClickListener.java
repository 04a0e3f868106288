/*
 * Click handler that starts WaitApprovalActivity from the rent order detail screen with no extras,
 * so no order number is passed from here.
 */
package net.syvato.shanglv.my.order;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.my.order.WaitApprovalActivity;

class RentWaitApprovalClickListener implements View.OnClickListener {
	final RentOrderDetailActivity activity;

	RentWaitApprovalClickListener(RentOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WaitApprovalActivity.class);
		activity.startActivity(intent);
	}
}
