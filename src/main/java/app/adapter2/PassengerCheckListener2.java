/*
 * Writes a passenger checkbox's checked state into its UserInfo's selected flag.
 */
package app.adapter2;

import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.UserInfo;

class PassengerCheckListener2 implements CompoundButton.OnCheckedChangeListener {
	
	final PassengerListAdapter2 adapter;
    private final UserInfo user;

    PassengerCheckListener2(PassengerListAdapter2 adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Fires on every change, including setChecked calls made while a row is bound.
		user.setSelected(isChecked);
	}
    
}
