/*
 * Opens the detail page for a tapped passenger. The passenger's ID decides which user list the
 * passenger belongs to, and that result, together with the order's PublicOrPriveate value, chooses
 * the target activity and its extras.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;
import net.syvato.shanglv.main.my.YinSiPassengersActivity;

/**
 * 点击乘机人时打开对应的乘机人页面
 */
class PassengerItemClickListener implements AdapterView.OnItemClickListener {
    final FillOrderActivity activity;

    PassengerItemClickListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows 0 and size + 1 do nothing, and row p maps to allPassengers index p - 1. With three
        // passengers, rows 1 to 3 open passengers 0 to 2, and rows 0 and 4 are ignored.
        if (position != 0 && position != activity.allPassengers.size() + 1) {
            UserInfo selectedUser = activity.allPassengers.get(position - 1);
            String userId = selectedUser.getUserID();

            // userType ends as 1 when the ID is found in noCostCenterUsers, 2 when it is found
            // only in costCenterUsers, and 0 when it is in neither. A match in the first list
            // skips the second search.
            Integer userType = 0;

            for (int i = 0; i < activity.noCostCenterUsers.size(); i++) {
                if (activity.noCostCenterUsers.get(i).getUserID().equals(userId)) {
                    userType = 1;
                    break;
                }
            }

            if (userType == 0) {
                for (int i = 0; i < activity.costCenterUsers.size(); i++) {
                    if (activity.costCenterUsers.get(i).getUserID().equals(userId)) {
                        userType = 2;
                        break;
                    }
                }
            }

            // Only type 2 goes straight to YinGongPassengersActivity. Types 0 and 1 are routed by
            // PublicOrPriveate: "2" opens YinSiPassengersActivity, "1" opens
            // YinGongPassengersActivity with both flags, and any other value opens nothing.
            if (userType == 2) {
                Intent intent = new Intent(activity, YinGongPassengersActivity.class);
                intent.putExtra("UserInfo", selectedUser);
                intent.putExtra("CostCenter", true);
                activity.startActivity(intent);
            } else {
                if (activity.orderFieldsInfo.getPublicOrPriveate().equals("2")) {
                    Intent intent = new Intent(activity, YinSiPassengersActivity.class);
                    intent.putExtra("UserInfo", selectedUser);
                    intent.putExtra("yingong", true);
                    activity.startActivity(intent);
                } else {
                    if (activity.orderFieldsInfo.getPublicOrPriveate().equals("1")) {
                        Intent intent = new Intent(activity, YinGongPassengersActivity.class);
                        intent.putExtra("UserInfo", selectedUser);
                        intent.putExtra("CostCenter", true);
                        intent.putExtra("yingong", true);
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }
}
