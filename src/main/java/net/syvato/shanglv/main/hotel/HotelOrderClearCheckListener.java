/*
 * Sets ISCheck to "1" and blanks HeadUserName in the order screen's orderJson. It then sends that
 * JSON through sendRequest and closes the popup.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

import app.util.CommonUtils;

class HotelOrderClearCheckListener implements View.OnClickListener {
	
	final HotelOrderActivity activity;
	private final PopupWindow popupWindow;

	HotelOrderClearCheckListener(HotelOrderActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		CommonUtils.putJsonString(activity.orderJson, "ISCheck", "1");
		CommonUtils.putJsonString(activity.orderJson, "HeadUserName", "");
		// The JSON is changed in place, so the two fields stay set on activity.orderJson after the
		// request too.
		activity.sendRequest(activity.orderJson);
		popupWindow.dismiss();
	}
}
