/*
 * Closes the popup, broadcasts the shared finish action, and finishes the hotel order screen, in
 * that order.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class HotelOrderDismissFinishListener implements View.OnClickListener {
	
	final HotelOrderActivity activity;
	private final PopupWindow popupWindow;

	HotelOrderDismissFinishListener(HotelOrderActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		// The popup is dismissed before finish() so it is not left showing over a closing
		// activity.
		popupWindow.dismiss();
		Intent intent = new Intent();
		intent.setAction("com.jintai.finish");
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
