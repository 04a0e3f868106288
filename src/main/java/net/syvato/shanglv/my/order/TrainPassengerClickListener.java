/*
 * Opens PassengerCbActivity, passing the activity's passengers turned into a JSON string under the
 * extra passenger, so the next screen gets a text copy, not the live array.
 */
package net.syvato.shanglv.my.order;

import android.content.Intent;
import android.view.View;

/**
 * 点击进入乘客选择页面
 * 
 */
class TrainPassengerClickListener implements View.OnClickListener {
	final TrainOrderDetailActivity activity;

	TrainPassengerClickListener(TrainOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PassengerCbActivity.class);
		intent.putExtra("passenger", activity.passengers.toString());
		activity.startActivity(intent);
	}
}
