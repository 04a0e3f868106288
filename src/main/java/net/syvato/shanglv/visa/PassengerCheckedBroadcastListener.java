/*
 * When a passenger's checkbox changes, stores the new state on that UserInfo, broadcasts the
 * passenger as a user-info refresh and closes the chooser.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.UserInfo;

class PassengerCheckedBroadcastListener implements CompoundButton.OnCheckedChangeListener {
    final ChoosePassengerActivity.PassengerListAdapter owner;
    private final UserInfo passenger;

    PassengerCheckedBroadcastListener(ChoosePassengerActivity.PassengerListAdapter owner, UserInfo passenger) {
        this.owner = owner;
        this.passenger = passenger;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        passenger.setSelected(isChecked);
        Intent intent = new Intent();
        intent.putExtra("UserInfo", passenger);
        intent.setAction("com.jintai.refresh.userinfo");
        // Setting the package limits delivery of the broadcast to receivers inside this app.
        intent.setPackage(owner.activity.getPackageName());
        owner.activity.sendBroadcast(intent);
        // The chooser finishes on both checking and unchecking, since isChecked is not tested
        // before this point.
        owner.activity.finish();
    }
}
