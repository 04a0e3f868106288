/*
 * Opens a passenger edit screen when a row in the passenger list is clicked. The clicked position
 * maps to selectedUsers with an offset of two, the user's ID is looked up in commonUsers and then
 * businessUsers, and that result together with the query's train cost setting picks the target
 * activity and its extras.
 */
package net.syvato.shanglv.train;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;
import net.syvato.shanglv.main.my.YinSiPassengersActivity;

/**
 * 乘车人列表点击监听器
 */
class PassengerItemClickListener implements AdapterView.OnItemClickListener {
    final TrainOrderActivity activity;

    PassengerItemClickListener(TrainOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions 0, 1 and selectedUsers.size() + 2 are skipped, so only rows 2 to size + 1 map
        // to passengers; with three passengers, positions 2, 3 and 4 give indexes 0, 1 and 2.
        if (i != 0 && i != 1 && i != activity.selectedUsers.size() + 2) {
            UserInfo user = activity.selectedUsers.get(i - 2);
            String userId = user.getUserID();
            // 1 means found in commonUsers, 2 means found in businessUsers, and 0 means found
            // in neither.
            Integer passengerType = 0;

            for (int j = 0; j < activity.commonUsers.size(); j++) {
                if (activity.commonUsers.get(j).getUserID().equals(userId)) {
                    passengerType = 1;
                    break;
                }
            }
            if (passengerType == 0) {
                for (int j = 0; j < activity.businessUsers.size(); j++) {
                    if (activity.businessUsers.get(j).getUserID().equals(userId)) {
                        passengerType = 2;
                        break;
                    }
                }
            }

            Intent intent;
            switch (passengerType) {
                case 2:
                    // Users found in businessUsers always go to YinGongPassengersActivity with
                    // CostCenter true, whatever the train cost setting.
                    intent = new Intent(activity, YinGongPassengersActivity.class);
                    intent.putExtra("UserInfo", user);
                    intent.putExtra("CostCenter", true);
                    intent.putExtra("type", "T");
                    activity.startActivity(intent);
                    return;
                default:
                    // Users not found in businessUsers take this branch: train cost "2" opens
                    // YinSiPassengersActivity, "1" opens YinGongPassengersActivity with CostCenter
                    // false, and any other value opens nothing.
                    if (activity.queryParam.getTrainCost().equals("2")) {
                        intent = new Intent(activity, YinSiPassengersActivity.class);
                        intent.putExtra("UserInfo", user);
                        intent.putExtra("yingong", true);
                        intent.putExtra("type", "T");
                        activity.startActivity(intent);
                    } else if (activity.queryParam.getTrainCost().equals("1")) {
                        intent = new Intent(activity, YinGongPassengersActivity.class);
                        intent.putExtra("UserInfo", user);
                        intent.putExtra("CostCenter", false);
                        intent.putExtra("yingong", true);
                        intent.putExtra("type", "T");
                        activity.startActivity(intent);
                    }
                    return;
            }
        }
    }
}
