/*
 * Copies a row checkbox into its passenger's selected flag, which PassengerConfirmClickListener
 * later reads to build the returned list.
 */
package net.syvato.shanglv.custom;

import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.UserInfo;

class PassengerSelectCheckListener implements
        CompoundButton.OnCheckedChangeListener {

    final ChoosePassengerActivity.PassengerAdapter rowContext;
    private final UserInfo passenger;

    PassengerSelectCheckListener(ChoosePassengerActivity.PassengerAdapter rowContext,
                                 UserInfo passenger) {
        this.rowContext = rowContext;
        this.passenger = passenger;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checking and unchecking are stored, so the flag follows the box each time it
        // changes.
        passenger.setSelected(isChecked);
    }
}
