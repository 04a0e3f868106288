/*
 * Lists each approver's UserName from the JSON array in array order, opens a titled wheel picker
 * over the order activity with those names, then dismisses the popup that held the button.
 */
package net.syvato.shanglv.train;

import android.view.View;
import android.widget.PopupWindow;

import app.util.CommonUtils;
import app.util.WheelPopupHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 审批人选择监听器
 */
class ApproverSelectClickListener implements View.OnClickListener {
    final TrainOrderActivity activity;
    private final JSONArray approvers;
    private final PopupWindow popupWindow;

    ApproverSelectClickListener(TrainOrderActivity activity, JSONArray approvers, PopupWindow popupWindow) {
        this.activity = activity;
        this.approvers = approvers;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The array is sized to the approver count, so an empty approvers array yields an empty
        // name list.
        String[] approverNames = new String[approvers.length()];
        for (int i = 0; i < approvers.length(); i++) {
            JSONObject approver = CommonUtils.getArrayJsonObject(approvers, i);
            // Names keep the array order, so picker index i lines up with approvers index i.
            approverNames[i] = CommonUtils.getJsonString(approver, "UserName");
        }
        WheelPopupHelper.showTitleWheelPopup(activity, activity, approverNames, "选择审批责任人", 0, 2);
        popupWindow.dismiss();
    }
}
