/*
 * Stores a checkbox's checked state in the bound UserInfo's selected flag, so selections stay with
 * the data when list rows are recycled.
 */
package app.adapter2;

import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.UserInfo;

class PassengerSelectListener implements CompoundButton.OnCheckedChangeListener {

	final PassengerSelectAdapter adapter;
	private final UserInfo user;

	PassengerSelectListener(PassengerSelectAdapter adapter, UserInfo user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		user.setSelected(isChecked);
	}

}
