package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Ok button of the hotel information call popup: calls the number shown and closes the popup.
 */
class ConfirmClickListener implements View.OnClickListener {

	final HotelExplainActivity activity;
	private final String phone;
	private final PopupWindow popupWindow;

	ConfirmClickListener(HotelExplainActivity activity, String phone, PopupWindow popupWindow) {
		this.activity = activity;
		this.phone = phone;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + phone));
		activity.startActivity(intent);
		popupWindow.dismiss();
	}
}
