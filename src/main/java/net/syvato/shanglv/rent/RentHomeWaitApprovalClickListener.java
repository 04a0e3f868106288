/*
 * On click, opens WaitApprovalActivity for one order. The order's OrderNo field is passed as the
 * "orderNo" extra. RentHomeActivity is then finished, so pressing back from the new screen does
 * not return to it.
 */
package net.syvato.shanglv.rent;

import android.content.Intent;
import android.view.View;

import app.util.CommonUtils;

import net.syvato.shanglv.main.my.order.WaitApprovalActivity;

import org.json.JSONObject;

class RentHomeWaitApprovalClickListener implements View.OnClickListener {
	
	final RentHomeActivity activity;
	private final JSONObject order;
	
	RentHomeWaitApprovalClickListener(final RentHomeActivity activity, final JSONObject order) {
		this.activity = activity;
		this.order = order;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, WaitApprovalActivity.class);
		intent.putExtra("orderNo", CommonUtils.getJsonString(order, "OrderNo"));
		activity.startActivity(intent);
		activity.finish();
	}
	
}
