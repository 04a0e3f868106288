/*
 * Builds a list of approver names from the UserName field of each JSON record. It opens a
 * single-column wheel popup titled for choosing the approver, passing the activity in both of its
 * first two arguments, and then closes the popup that held the button.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.CommonUtils;
import app.util.WheelPopupHelper;

class GuaranteeApproverPickListener implements View.OnClickListener {
	
	final HotelOrderGuaranteeActivity guaranteeActivity;
	private final JSONArray approvers;
	private final PopupWindow popupWindow;

	GuaranteeApproverPickListener(HotelOrderGuaranteeActivity guaranteeActivity, JSONArray approvers,
			PopupWindow popupWindow) {
		this.guaranteeActivity = guaranteeActivity;
		this.approvers = approvers;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		// The array is sized to approvers.length(), so an empty array opens a wheel with no
		// entries. Index i takes the record at i, so each wheel position matches its array
		// position.
		String[] approverNames = new String[approvers.length()];
		for (int i = 0; i < approvers.length(); i++) {
			JSONObject jsonObject = CommonUtils.getArrayJsonObject(approvers, i);
			approverNames[i] = CommonUtils.getJsonString(jsonObject, "UserName");
		}
		WheelPopupHelper.showSingleWheelPopup(guaranteeActivity, guaranteeActivity, approverNames, "选择审批责任人", 0, 0);
		popupWindow.dismiss();
	}
}
