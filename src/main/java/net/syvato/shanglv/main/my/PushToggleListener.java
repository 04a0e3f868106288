/*
 * Toggles push notifications from the settings screen. Each tap flips the activity's noticeOn
 * flag, updates the label, stops or resumes JPush to match, and saves the new flag.
 */
package net.syvato.shanglv.main.my;

import android.content.SharedPreferences;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import net.syvato.shanglv.R;

class PushToggleListener implements View.OnClickListener {
	final SettingActivity activity;
	private final SharedPreferences preferences;

	PushToggleListener(
			final SettingActivity pActivity,
			final SharedPreferences pPreferences) {
		activity = pActivity;
		preferences = pPreferences;
	}

	@Override
	public void onClick(View v) {
		if (activity.noticeOn) {
			activity.noticeOn = false;
			activity.noticeText.setText(R.string.closed);
			JPushInterface.stopPush(activity);
		} else {
			activity.noticeOn = true;
			activity.noticeText.setText(R.string.opend);
			JPushInterface.resumePush(activity);
		}
		// commit writes the flipped flag synchronously under acceptance_notice_tag, so the stored
		// value tracks noticeOn; its boolean result is ignored.
		preferences.edit().putBoolean("acceptance_notice_tag", activity.noticeOn)
				.commit();
	}
}
