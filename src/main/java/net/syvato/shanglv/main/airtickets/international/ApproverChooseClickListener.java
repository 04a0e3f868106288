/*
 * Opens an approver picker from a popup. On click it reads the UserName field of each entry in the
 * approvers JSON array into a string array, passes the activity twice along with that array to a
 * titled wheel popup, and then dismisses the popup it was launched from.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.PopupWindow;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.CommonUtils;
import app.util.WheelPopupHelper;

class ApproverChooseClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    private final JSONArray approvers;

    private final PopupWindow popupWindow;

    ApproverChooseClickListener(IFillOrderActivity activity, JSONArray approvers, PopupWindow popupWindow) {
        this.activity = activity;
        this.approvers = approvers;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // There is one slot per approver, so wheel row j corresponds to approvers index j.
        String[] data = new String[approvers.length()];
        for (int j = 0; j < approvers.length(); j++) {
            JSONObject jsonObject = CommonUtils.getArrayJsonObject(approvers, j);
            String UserName = CommonUtils.getJsonString(jsonObject, "UserName");
            data[j] = UserName;
        }
        WheelPopupHelper.showTitleWheelPopup(activity, activity, data, "选择审批责任人", 0, 0);
        popupWindow.dismiss();
    }
}
