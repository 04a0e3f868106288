/*
 * Copies a row's checkbox state into that row's UserInfo through setSelected; each listener holds
 * one passenger, so toggling a box changes only that passenger's flag, and unchecking clears it.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.UserInfo;

class PassengerCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ChoosePassengersActivity.PassengerAdapter owner;
	private final UserInfo userInfo;

	PassengerCheckListener(ChoosePassengersActivity.PassengerAdapter context, UserInfo userInfo) {
		owner = context;
		this.userInfo = userInfo;
	}

	@Override
	public void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		userInfo.setSelected(isChecked);
	}
}
