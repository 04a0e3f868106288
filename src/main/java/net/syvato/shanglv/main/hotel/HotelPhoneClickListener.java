package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Hotel line of the details call popup: calls the hotel's phone and closes the popup.
 */
class HotelPhoneClickListener implements View.OnClickListener {

	final HotelDetailsActivity activity;
	private final PopupWindow popupWindow;

	HotelPhoneClickListener(HotelDetailsActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + activity.hotelInformation.getPhone()));
		activity.startActivity(intent);
		popupWindow.dismiss();
	}
}
