/*
 * When clicked, shows a titled wheel picker of approver names and then dismisses the popup that
 * held the button.
 */
package net.syvato.shanglv.rent;

import android.view.View;
import android.widget.PopupWindow;

import app.util.CommonUtils;
import app.util.WheelPopupHelper;

import org.json.JSONArray;

class RentHomeApproverClickListener implements View.OnClickListener {
	
	final RentHomeActivity activity;
	private final JSONArray approvers;
	private final PopupWindow popup;
	
	RentHomeApproverClickListener(final RentHomeActivity activity, final JSONArray approvers, PopupWindow popup) {
		this.activity = activity;
		this.approvers = approvers;
		this.popup = popup;
	}
	
	@Override
	public void onClick(View view) {
		// Builds one name per approver, in array order, from the UserName field, so a wheel index
		// is the same as the approvers index.
		String[] appr = new String[this.approvers.length()];
		for (int i = 0; i < this.approvers.length(); i++) {
			appr[i] = CommonUtils.getJsonString(CommonUtils.getArrayJsonObject(this.approvers, i), "UserName");
		}
		WheelPopupHelper.showTitleWheelPopup(activity, activity, appr, "选择审批责任人", 0, 2);
		this.popup.dismiss();
	}
	
}
