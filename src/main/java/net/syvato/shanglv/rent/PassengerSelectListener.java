/*
 * Returns the tapped passenger to the caller of RentSelectPassenger. It toggles the row's checkbox
 * and wraps the user in a one-element list. That list is set as the result, with code 1 for JIEJI
 * or 2 for SONGJI, and the activity finishes.
 */
package net.syvato.shanglv.rent;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.UserInfo;

class PassengerSelectListener implements AdapterView.OnItemClickListener {
	final RentSelectPassenger activity;
	
	PassengerSelectListener(RentSelectPassenger activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// RentType must be present in the launching intent, because equals is called on it below.
		String rentType = activity.getIntent().getStringExtra("RentType");
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		checkBox.setChecked(!checkBox.isChecked());

		List<UserInfo> commonUsers = new ArrayList<UserInfo>();
		// The position is offset by one for the row ahead of the users, so position 3 maps to
		// users element 2.
		commonUsers.add((UserInfo) activity.users.get(position - 1));

		Intent intent = new Intent();
		intent.putExtra("commonUsers", (Serializable) commonUsers);
		if (rentType.equals("JIEJI")) {
			activity.setResult(1, intent);
		} else if(rentType.equals("SONGJI")) {
			activity.setResult(2, intent);
		}
		activity.finish();

	}
}
