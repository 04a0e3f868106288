package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import app.util.AppConstants;

/**
 * Ok button of the phone popup: calls the service number and closes the window.
 */
class AboutJintaiOkListener implements View.OnClickListener {

	final AboutJintaiActivity activity;
	private final PopupWindow popupWindow;

	AboutJintaiOkListener(AboutJintaiActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + AppConstants.servicePhone));
		activity.startActivity(intent);
		new Handler().post(new PopupDismissRunnable2(this, popupWindow));
	}
}
