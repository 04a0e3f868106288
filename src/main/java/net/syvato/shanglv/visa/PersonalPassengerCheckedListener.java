/*
 * Reacts only when a checkbox becomes checked. It opens YinGongPassengersActivity for the bound
 * passenger with CostCenter true, passes on a "T" type from the chooser's intent, resets
 * pendingIndex to 0 and finishes the chooser. Unchecking does nothing, and unlike
 * PassengerCheckedBroadcastListener, the UserInfo's selected flag is never changed.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;

class PersonalPassengerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChoosePassengerActivity.SingleSelectAdapter owner;
    private final UserInfo passenger;

    PersonalPassengerCheckedListener(ChoosePassengerActivity.SingleSelectAdapter owner, UserInfo passenger) {
        this.owner = owner;
        this.passenger = passenger;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Intent intent = new Intent(owner.activity,YinGongPassengersActivity.class);
            intent.putExtra("UserInfo", passenger);
            intent.putExtra("CostCenter", true);
            // The null check must come first because calling equals on a missing extra would
            // throw.
            if (owner.activity.getIntent().getStringExtra("type") != null && owner.activity.getIntent().getStringExtra("type").equals("T") ){
                intent.putExtra("type", "T");
            }
            owner.activity.startActivity(intent);
            owner.activity.pendingIndex = 0;
            owner.activity.finish();
        }
    }
}
