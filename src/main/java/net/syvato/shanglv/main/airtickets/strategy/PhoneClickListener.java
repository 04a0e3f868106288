package net.syvato.shanglv.main.airtickets.strategy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Calls the phone number of the bus line shown in BusDetailActivity.
 */
class PhoneClickListener implements View.OnClickListener {

	final BusDetailActivity activity;

	PhoneClickListener(BusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + activity.busInfo.getLineTel()));
		activity.startActivity(intent);
	}
}
