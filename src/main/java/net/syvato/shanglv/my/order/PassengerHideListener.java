/*
 * Click handler that hides the activity's standardLayout panel, the one PassengerItemClickListener
 * fills and shows, by setting it to GONE.
 */
package net.syvato.shanglv.my.order;

import android.view.View;

/**
 * 隐藏标签监听
 * 
 */
class PassengerHideListener implements View.OnClickListener {
	final PassengerCbActivity activity;

	PassengerHideListener(PassengerCbActivity radioBtnActivity) {
		this.activity = radioBtnActivity;
	}

	@Override
	public void onClick(View v) {
		activity.standardLayout.setVisibility(View.GONE);
	}
}
