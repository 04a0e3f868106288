package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import app.util.AppConstants;

/**
 * Ok button of the phone popup: calls the service number and closes the window.
 */
class PopupConfirmListener implements View.OnClickListener {

	final MoreSpaceActivity activity;
	private final PopupWindow popupWindow;

	PopupConfirmListener(MoreSpaceActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + AppConstants.servicePhone));
		activity.startActivity(intent);
		popupWindow.dismiss();
	}
}
