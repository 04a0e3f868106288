/*
 * Finishes the order screen. It sends the shared finish broadcast first only when the action given
 * at construction is 1; any other value closes just this screen.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;

class HotelOrderConditionalFinishListener implements View.OnClickListener {
	
	final HotelOrderActivity activity;
	private final int action;

	HotelOrderConditionalFinishListener(HotelOrderActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override public void onClick(View v) {
		if (action == 1) {
			Intent intent = new Intent();
			intent.setAction("com.jintai.finish");
			activity.sendBroadcast(intent);
		}
		activity.finish();
	}
}
