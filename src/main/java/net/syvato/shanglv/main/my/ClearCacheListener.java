/*
 * Empties the app cache directory on each tap, then refreshes the cache label with the size
 * measured afterwards.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

import app.util.CacheUtils;

class ClearCacheListener implements View.OnClickListener {
	final SettingActivity activity;

	ClearCacheListener(final SettingActivity pActivity) {
		activity = pActivity;
	}
	@Override
	public void onClick(View v) {
		CacheUtils.clearCacheDir(activity);
		try {
			activity.clearCacheText.setText("清除缓存("
					+ CacheUtils.getFormattedSize(activity.getCacheDir())
					+ ")");
		} catch (Exception e) {
			// If measuring the directory throws, the label falls back to a fixed zero-size text.
			activity.clearCacheText.setText("清除缓存(0.0Byte)");
		}
	}
}
