/*
 * Collects every passenger marked selected, in list order, and returns them as the "commonUsers"
 * extra with result code 1 before closing the activity. An empty selection still returns an empty
 * list.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.main.info.UserInfo;

/**
 * 点击完成，将选择的乘客返回
 */
class SelectedPassengersConfirmListener implements View.OnClickListener {
	final IChoosePassengersActivity activity;

	SelectedPassengersConfirmListener(IChoosePassengersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		List<UserInfo> list = new ArrayList<>();
		for (int i = 0; i < activity.passengers.size(); i++) {
			if (activity.passengers.get(i).isSelected()) {
				list.add(activity.passengers.get(i));
			}
		}
		Intent intent = new Intent();
		// The cast makes putExtra take the Serializable overload.
		intent.putExtra("commonUsers", (Serializable) list);
		activity.setResult(1, intent);
		activity.finish();
	}
}
