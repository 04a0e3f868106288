/*
 * Settings screen backed by the settings SharedPreferences file, with an about link, a traffic
 * switch, an acceptance-notice toggle and a cache clearer. The switch and notice states are read
 * from preferences at start, and the clear-cache label shows the size of the app cache directory.
 * Taps on the notice and clear-cache rows are handed to PushToggleListener and ClearCacheListener.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CacheUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

public class SettingActivity extends BaseActivity {

	private RelativeLayout titleLeft;
	private TextView titleMiddle;
	private TextView aboutText;
	ImageView trafficSwitch;
	/**
	 * Mirrors traffictag and is flipped together with the image and the stored value.
	 */
	boolean trafficOn = false;
	/**
	 * Notice state loaded from acceptance_notice_tag, which defaults to on.
	 */
	boolean noticeOn = false;
	TextView noticeText; // 接单通知
	private LinearLayout noticeLayout;
	private LinearLayout clearCacheLayout;
	TextView clearCacheText;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initView() {

		final SharedPreferences sharedPreferences = getSharedPreferences(
				"settings", 0);
		titleLeft = (RelativeLayout) findViewById(R.id.title_left);
		titleLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		titleMiddle = (TextView) findViewById(R.id.title_middle);
		titleMiddle.setText(R.string.setting);

		aboutText = (TextView) findViewById(R.id.txt_about);
		aboutText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this,
						AboutVersionActivity.class));
			}
		});

		trafficSwitch = (ImageView) findViewById(R.id.traffic);
		// traffictag defaults to off. Each tap flips the flag, swaps the image and commits the new
		// value at once, so the three stay in step.
		if (sharedPreferences.getBoolean("traffictag", false)) {
			trafficOn = true;
			trafficSwitch.setBackgroundResource(R.drawable.btn_gray_h);
		} else {
			trafficOn = false;
			trafficSwitch.setBackgroundResource(R.drawable.off);
		}
		trafficSwitch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (trafficOn) {
					trafficOn = false;
					trafficSwitch.setBackgroundResource(R.drawable.off);
					sharedPreferences.edit().putBoolean("traffictag", false)
							.commit();
				} else {
					trafficOn = true;
					trafficSwitch.setBackgroundResource(R.drawable.btn_gray_h);
					sharedPreferences.edit().putBoolean("traffictag", true)
							.commit();
				}
			}
		});

		// 接单通知
		noticeText = (TextView) findViewById(R.id.acceptance_notice_text);
		noticeLayout = (LinearLayout) findViewById(R.id.acceptance_notice);
		if (sharedPreferences.getBoolean("acceptance_notice_tag", true)) {
			noticeOn = true;
			noticeText.setText(R.string.opend);
		} else {
			noticeOn = false;
			noticeText.setText(R.string.closed);
		}
		// The toggle listener gets this activity and the same preferences object.
		noticeLayout.setOnClickListener(new PushToggleListener(this, sharedPreferences));

		// 清除缓存
		clearCacheText = (TextView) findViewById(R.id.clear_cache_text);
		try {
			// If the size lookup throws, the label shows zero bytes instead.
			clearCacheText.setText("清除缓存("
					+ CacheUtils.getFormattedSize(getCacheDir()) + ")");
		} catch (Exception e) {
			clearCacheText.setText("清除缓存(" + "0.0Byte" + ")");
		}
		clearCacheLayout = (LinearLayout) findViewById(R.id.clear_cache);
		clearCacheLayout.setOnClickListener(new ClearCacheListener(this));
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {

	}
}
