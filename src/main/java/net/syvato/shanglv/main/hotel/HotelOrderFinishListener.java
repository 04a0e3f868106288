/*
 * Broadcasts the shared finish action and then finishes the hotel order screen. Unlike its
 * dismiss-and-finish sibling, it has no popup to close.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;

class HotelOrderFinishListener implements View.OnClickListener {
	
	final HotelOrderActivity activity;

	HotelOrderFinishListener(HotelOrderActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.jintai.finish");
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
