package net.syvato.shanglv.main.my.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppConstants;

/**
 * Tap on the hot line text: calls the service number.
 */
class HotLineClickListener implements View.OnClickListener {

	final Activity activity;

	HotLineClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + AppConstants.servicePhone));
		activity.startActivity(intent);
	}
}
