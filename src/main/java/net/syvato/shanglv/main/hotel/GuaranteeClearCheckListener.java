/*
 * Writes ISCheck as "1" and an empty HeadUserName into the guarantee activity's shared orderJson.
 * It then calls submitCreditCardOrder and dismisses the popup, in that order.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

import app.util.CommonUtils;

class GuaranteeClearCheckListener implements View.OnClickListener {
	
	final HotelOrderGuaranteeActivity guaranteeActivity;
	private final PopupWindow popupWindow;

	GuaranteeClearCheckListener(HotelOrderGuaranteeActivity guaranteeActivity, PopupWindow popupWindow) {
		this.guaranteeActivity = guaranteeActivity;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		CommonUtils.putJsonString(guaranteeActivity.orderJson, "ISCheck", "1");
		CommonUtils.putJsonString(guaranteeActivity.orderJson, "HeadUserName", "");
		// Both fields are written before this call, so orderJson already holds them when
		// submission starts.
		guaranteeActivity.submitCreditCardOrder();
		popupWindow.dismiss();
	}
}
