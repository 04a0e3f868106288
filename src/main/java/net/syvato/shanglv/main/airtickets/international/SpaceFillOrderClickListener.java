/*
 * Opens the order form with the outbound flight, the return flight (null for one-way) and the
 * cabin last stored by the air-rules listener, then hides the endorsement layout.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;

/**
 * 填写订单按钮
 */
class SpaceFillOrderClickListener implements View.OnClickListener {
	final IMoreSpaceActivity activity;

	SpaceFillOrderClickListener(IMoreSpaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, IFillOrderActivity.class);
		intent.putExtra("flightInfo", activity.goFlight);
		intent.putExtra("flightInfoBack", activity.returnFlight);
		intent.putExtra("spaceInfo", activity.spaceInfo);
		activity.startActivity(intent);
		activity.endorseLayout.setVisibility(View.GONE);
	}
}
