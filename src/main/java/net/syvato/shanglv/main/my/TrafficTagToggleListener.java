/*
 * Toggles the traffic setting. Each tap flips the activity's trafficOn flag, swaps the switch
 * background between the off drawable and btn_gray_h, and saves the flag.
 */
package net.syvato.shanglv.main.my;

import android.content.SharedPreferences;
import android.view.View;

import net.syvato.shanglv.R;

class TrafficTagToggleListener implements View.OnClickListener {
	final SettingActivity activity;
	private final SharedPreferences preferences;

	TrafficTagToggleListener(
			final SettingActivity pActivity,
			final SharedPreferences pPreferences) {
		activity = pActivity;
		preferences = pPreferences;
	}

	@Override
	public void onClick(View v) {
		if (activity.trafficOn) {
			activity.trafficOn = false;
			activity.trafficSwitch.setBackgroundResource(R.drawable.off);
		} else {
			activity.trafficOn = true;
			activity.trafficSwitch.setBackgroundResource(R.drawable.btn_gray_h);
		}
		// The flag is saved synchronously under the traffictag key, after it has been flipped.
		preferences.edit().putBoolean("traffictag", activity.trafficOn).commit();
	}
}
