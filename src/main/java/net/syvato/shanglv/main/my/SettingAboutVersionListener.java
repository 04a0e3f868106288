/*
 * Click handler on the settings screen that starts AboutVersionActivity with an explicit intent
 * each time it is tapped.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.view.View;

class SettingAboutVersionListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingAboutVersionListener(final SettingActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, AboutVersionActivity.class);
		activity.startActivity(intent);
	}
}
