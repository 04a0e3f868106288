package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.my.order.WaitApprovalActivity;

class HotelOrderWaitApprovalListener implements View.OnClickListener {
	
	final HotelOrderActivity activity;

	HotelOrderWaitApprovalListener(HotelOrderActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent(activity, WaitApprovalActivity.class);
		activity.startActivity(intent);
		// Opens the wait-approval list, then resets finishAnimation to 0 before closing this screen.
		activity.finishAnimation = 0;
		activity.finish();
	}
}
