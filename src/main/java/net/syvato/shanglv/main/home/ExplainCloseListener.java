package net.syvato.shanglv.main.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import app.util.AppConstants;

/**
 * Ok button of the phone popup: calls the service number and closes the window.
 */
class ExplainCloseListener implements View.OnClickListener {

	final PhonePopupClickListener phonePopup;
	private final PopupWindow popupWindow;

	ExplainCloseListener(PhonePopupClickListener phonePopup, PopupWindow popupWindow) {
		this.phonePopup = phonePopup;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View view) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + AppConstants.servicePhone));
		phonePopup.fragment.startActivity(intent);
		popupWindow.dismiss();
	}
}
