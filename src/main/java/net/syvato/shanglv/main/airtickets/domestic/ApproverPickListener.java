/*
 * Turns a JSON array of users into a wheel picker: on click it collects a name from each entry,
 * opens a titled wheel popup over the activity and then closes the popup that held this trigger.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.PopupWindow;

import app.util.CommonUtils;
import app.util.WheelPopupHelper;

import org.json.JSONArray;

class ApproverPickListener implements View.OnClickListener {

	final FillOrderActivity activity;
	private final JSONArray users;
	private final PopupWindow popup;

	ApproverPickListener(FillOrderActivity activity, JSONArray users2, PopupWindow popup) {
		this.activity = activity;
		users = users2;
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		// One slot per JSON entry, in array order, so a wheel index maps back to the same index in
		// users.
		String[] items = new String[users.length()];
		for (int i = 0; i < users.length(); i++) {
			items[i] = CommonUtils.getJsonString(CommonUtils.getArrayJsonObject(users, i), "UserName");
		}

		WheelPopupHelper.showTitleWheelPopup(activity, activity, items, "选择审批责任人", 0, 0);
		popup.dismiss();
	}

}
