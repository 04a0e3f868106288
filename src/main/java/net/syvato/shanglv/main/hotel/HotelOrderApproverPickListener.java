/*
 * Fills a wheel with the UserName of each approver record and opens it through
 * showTitleWheelPopup, then closes the popup that held the button. The name extraction is the same
 * as in the guarantee flow.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.CommonUtils;
import app.util.WheelPopupHelper;

class HotelOrderApproverPickListener implements View.OnClickListener {
	
	final HotelOrderActivity activity;
	private final JSONArray approvers;
	private final PopupWindow popupWindow;

	HotelOrderApproverPickListener(HotelOrderActivity activity, JSONArray approvers, PopupWindow popupWindow) {
		this.activity = activity;
		this.approvers = approvers;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		// Names keep their array order, so wheel position i is approver i. An empty array gives an
		// empty wheel.
		String[] approverNames = new String[approvers.length()];
		for (int i = 0; i < approvers.length(); i++) {
			JSONObject jsonObject = CommonUtils.getArrayJsonObject(approvers, i);
			approverNames[i] = CommonUtils.getJsonString(jsonObject, "UserName");
		}
		WheelPopupHelper.showTitleWheelPopup(activity, activity, approverNames, "选择审批责任人", 0, 0);
		popupWindow.dismiss();
	}
}
