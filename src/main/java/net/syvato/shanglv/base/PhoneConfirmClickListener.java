package net.syvato.shanglv.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import app.util.AppConstants;

/**
 * Ok button of the phone popup: calls the service number and closes the window.
 */
public class PhoneConfirmClickListener implements View.OnClickListener {
	final Activity activity;
	private final PopupWindow window;

	public PhoneConfirmClickListener(Activity activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + AppConstants.servicePhone));
		activity.startActivity(intent);
		window.dismiss();
	}
}
