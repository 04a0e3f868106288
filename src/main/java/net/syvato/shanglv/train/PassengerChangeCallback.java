package net.syvato.shanglv.train;

import android.view.View;

import app.adapter2.FillOrderAdapter;
import net.syvato.shanglv.main.info.UserInfo;

/**
 * 乘车人变化回调
 */
class PassengerChangeCallback implements FillOrderAdapter.OrderActionListener {
    final TrainOrderActivity activity;

    PassengerChangeCallback(TrainOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(String userId) {
        int i;
        UserInfo passenger;
        boolean flag = true;

        // noCostCenterList is searched first. userInfoList is searched only when no match was
        // found there.
        for (i = 0; i < activity.noCostCenterList.size(); i++) {
            passenger = activity.noCostCenterList.get(i);
            if (passenger.getUserID().equals(userId)) {
                // Only the first matching passenger is removed; the loop stops right after.
                activity.noCostCenterList.remove(passenger);
                flag = false;
                break;
            }
        }
        if (flag) {
            for (i = 0; i < activity.userInfoList.size(); i++) {
                passenger = activity.userInfoList.get(i);
                if (passenger.getUserID().equals(userId)) {
                    activity.userInfoList.remove(passenger);
                    break;
                }
            }
        }
        // The summary is refreshed even when no passenger matched.
        activity.refreshPriceSummary();
    }

    @Override
    public void onStandardClick(String passengerJson) {
        activity.showStandardText.setText(passengerJson);
        activity.standardLayout.setVisibility(View.VISIBLE);
    }
}
