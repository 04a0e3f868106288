/*
 * Closes the popup, sends a broadcast with the shared finish action, and then finishes the
 * guarantee screen itself.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class GuaranteeDismissFinishListener implements View.OnClickListener {
	
	final HotelOrderGuaranteeActivity guaranteeActivity;
	private final PopupWindow popupWindow;

	GuaranteeDismissFinishListener(HotelOrderGuaranteeActivity guaranteeActivity, PopupWindow popupWindow) {
		this.guaranteeActivity = guaranteeActivity;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		popupWindow.dismiss();
		Intent intent = new Intent();
		// Receivers registered for this exact action string get the broadcast, so the string has
		// to match theirs character for character.
		intent.setAction("com.jintai.finish");
		guaranteeActivity.sendBroadcast(intent);
		guaranteeActivity.finish();
	}
}
