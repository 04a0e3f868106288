/*
 * Confirm button for the passenger picker: it gathers the passengers marked selected and returns
 * them to the caller as the "commonUsers" extra, then finishes.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.main.info.UserInfo;

/**
 * 国内机票-旅客选择确认按钮监听器
 */
class PassengerConfirmListener implements View.OnClickListener {
	
	final ChoosePassengersActivity activity;
	
	PassengerConfirmListener(ChoosePassengersActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		List<UserInfo> commonUsers = new ArrayList<UserInfo>();
		// Selection is read from each UserInfo's isSelected, not from the checkboxes.
		for (int i = 0; i < activity.passengers.size(); i++) {
			if (activity.passengers.get(i).isSelected()) {
				commonUsers.add(activity.passengers.get(i));
			}
		}
		Intent intent = new Intent();
		intent.putExtra("commonUsers", (Serializable) commonUsers);
		// Result code 1 is what the caller receives with this list.
		activity.setResult(1, intent);
		activity.finish();
	}
	
}
