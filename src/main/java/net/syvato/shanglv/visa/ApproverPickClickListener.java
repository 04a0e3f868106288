/*
 * Builds a wheel picker of approver names from a JSON array of users and closes the popup that
 * held the trigger. The activity is passed to WheelPopupHelper as both of its first two arguments.
 */
package net.syvato.shanglv.visa;

import android.view.View;
import android.widget.PopupWindow;

import org.json.JSONArray;

import util.JsonArrays;
import app.util.WheelPopupHelper;

class ApproverPickClickListener implements View.OnClickListener {
    final VisaFillOrderActivity activity;
    private final JSONArray users;
    private final PopupWindow window;

    ApproverPickClickListener(VisaFillOrderActivity activity, JSONArray users, PopupWindow window) {
        this.activity = activity;
        this.users = users;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // Names are copied in array order, so wheel entry i always matches users element i.
        String[] userList = new String[users.length()];
        for (int i = 0; i < users.length(); i++) {
            userList[i] = JsonArrays.getJsonString(
                    JsonArrays.getArrayJsonObject(users, i),
                    "UserName");
        }
        WheelPopupHelper.showTitleWheelPopup(
                activity,
                activity,
                userList, "选择审批责任人", 0, 2);
        // The source popup is closed only after the wheel has been asked to show, so the wheel is
        // the only thing left on screen.
        window.dismiss();
    }
}
