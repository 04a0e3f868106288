/*
 * Click handler that closes the bound SettingActivity by calling finish on each tap.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class SettingFinishListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingFinishListener(final SettingActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
