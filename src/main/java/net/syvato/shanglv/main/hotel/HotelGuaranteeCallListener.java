/*
 * Places a phone call to the hotel number stored in orderJson under HotelTel, and then closes the
 * popup.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import org.json.JSONException;

class HotelGuaranteeCallListener implements View.OnClickListener {
	
	final HotelOrderGuaranteeActivity guaranteeActivity;
	private final PopupWindow popupWindow;

	HotelGuaranteeCallListener(HotelOrderGuaranteeActivity guaranteeActivity, PopupWindow popupWindow) {
		this.guaranteeActivity = guaranteeActivity;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		try {
			// If HotelTel is missing, getString throws JSONException. The catch block logs it and
			// skips the call, but the popup is still dismissed below.
			Uri uri = Uri.parse("tel://" + guaranteeActivity.orderJson.getString("HotelTel"));
			// ACTION_CALL dials the number directly instead of opening the dialer, which on
			// Android requires the CALL_PHONE permission.
			Intent intent = new Intent("android.intent.action.CALL", uri);
			guaranteeActivity.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		popupWindow.dismiss();
	}
}
