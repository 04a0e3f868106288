/*
 * Reacts to passenger-row events from the fill-order adapter: a delete removes the first user with
 * that ID from the activity's passenger lists and refreshes the price summary, and a standard
 * click shows the given text in the standard layout.
 */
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

        // commonUsers is searched first. businessUsers is searched only when no match was
        // found there.
        for (i = 0; i < activity.commonUsers.size(); i++) {
            passenger = activity.commonUsers.get(i);
            if (passenger.getUserID().equals(userId)) {
                // Breaking right after the remove keeps the loop from reading the shifted list;
                // only the first matching entry is removed.
                activity.commonUsers.remove(passenger);
                flag = false;
                break;
            }
        }
        if (flag) {
            for (i = 0; i < activity.businessUsers.size(); i++) {
                passenger = activity.businessUsers.get(i);
                if (passenger.getUserID().equals(userId)) {
                    activity.businessUsers.remove(passenger);
                    break;
                }
            }
        }
        // Runs even when no ID matched, so the summary is recomputed on every delete.
        activity.refreshPriceSummary();
    }

    @Override
    public void onStandardClick(String passengerJson) {
        activity.standardText.setText(passengerJson);
        activity.standardLayout.setVisibility(View.VISIBLE);
    }
}
