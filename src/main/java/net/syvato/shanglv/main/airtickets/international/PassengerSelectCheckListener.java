/*
 * Keeps each passenger's selected flag in step with its checkbox in the passenger adapter.
 * isChecked is written straight into the UserInfo on both checking and unchecking.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.UserInfo;

class PassengerSelectCheckListener implements CompoundButton.OnCheckedChangeListener {
    final IChoosePassengersActivity.PassengerAdapter owner;

    private final UserInfo userInfo;

    PassengerSelectCheckListener(IChoosePassengersActivity.PassengerAdapter owner, UserInfo userInfo) {
        this.owner = owner;
        this.userInfo = userInfo;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        userInfo.setSelected(isChecked);
    }
}
