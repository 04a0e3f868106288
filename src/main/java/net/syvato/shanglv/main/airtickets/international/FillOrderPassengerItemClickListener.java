/*
 * Opens a passenger editor when a row of the fill-order passenger list is tapped. The tapped
 * user's id is looked up first in noCostCenterUsers and then in contactUsers. A contact user goes
 * to IYinGongPassengersNewActivity with CostCenter true. Any other user goes to
 * IYinSiPassengersActivity or IYinGongPassengersActivity, chosen by the outbound flight's
 * public-or-private value.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.IYinGongPassengersActivity;
import net.syvato.shanglv.main.my.IYinGongPassengersNewActivity;
import net.syvato.shanglv.main.my.IYinSiPassengersActivity;

class FillOrderPassengerItemClickListener implements AdapterView.OnItemClickListener {
    final IFillOrderActivity activity;

    FillOrderPassengerItemClickListener(IFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows 0 and 1 and the row just after the last user do not map to users. User rows start
        // at position 2, so position 2 reads allUsers[0]. With 3 users, position 5 is skipped.
        if (position != 0 && position != 1
                && position != activity.allUsers.size() + 2) {
            UserInfo userInfo = activity.allUsers.get(position - 2);
            String userId = userInfo.getUserID();

            // 1: found among the other passengers, 2: found among the contact users
            Integer type = 0;
            for (int i = 0; i < activity.noCostCenterUsers.size(); i++) {
                if (activity.noCostCenterUsers.get(i).getUserID().equals(userId)) {
                    type = 1;
                    break;
                }
            }
            if (type == 0) {
                for (int i = 0; i < activity.contactUsers.size(); i++) {
                    if (activity.contactUsers.get(i).getUserID().equals(userId)) {
                        type = 2;
                        break;
                    }
                }
            }
            // A user found in noCostCenterUsers (type 1) or in neither list (type 0) is routed by
            // the flight value. If that value is neither "1" nor "2", no screen opens.
            if (type == 2) {
                Intent intent = new Intent(activity,
                        IYinGongPassengersNewActivity.class);
                intent.putExtra("UserInfo", userInfo);
                intent.putExtra("CostCenter", true);
                activity.startActivity(intent);
            } else if (activity.goFlightInfo.getPublicOrPrivate().equals("2")) {
                Intent intent = new Intent(activity, IYinSiPassengersActivity.class);
                intent.putExtra("UserInfo", userInfo);
                intent.putExtra("yingong", true);
                activity.startActivity(intent);
            } else if (activity.goFlightInfo.getPublicOrPrivate().equals("1")) {
                Intent intent = new Intent(activity, IYinGongPassengersActivity.class);
                intent.putExtra("UserInfo", userInfo);
                intent.putExtra("CostCenter", false);
                intent.putExtra("yingong", true);
                activity.startActivity(intent);
            }
        }
    }
}
