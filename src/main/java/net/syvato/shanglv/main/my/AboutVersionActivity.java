/*
 * Checks the server for a newer app version and lets the user open the download link. initView
 * binds the views, then sends an M_VersionUP_1_1 request with the device serial, the platform, the
 * session id and UPType "A". If the response has DownLoadUrl, onSuccess stores the URL, shows the
 * version, the arrow and a "new version available" hint. Tapping the check row hands the stored
 * URL to the system, but only after it has been set.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppConstants;

public class AboutVersionActivity extends BaseActivity implements View.OnClickListener{
	
	private RelativeLayout titleLeft;
	private LinearLayout checkVersionLayout;
	private TextView versionText;
	private ImageView arrowImage;
	private TextView hintText;
	/**
	 * "" means no download link has been received; onClick opens nothing while it stays empty.
	 */
	private String downloadUrl = "";
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_about_version_jintai;
	}

	@Override
	protected void initView() {
		titleLeft = (RelativeLayout)findViewById(R.id.title_left);
		titleLeft.setOnClickListener(new FinishAboutVersionListener(this));
		checkVersionLayout = (LinearLayout)findViewById(R.id.ll_check_version);
		checkVersionLayout.setOnClickListener(this);
		versionText = (TextView)findViewById(R.id.tv_version);
		arrowImage = (ImageView)findViewById(R.id.img_arrow);
		hintText = (TextView)findViewById(R.id.tv_hint);
		showNetworkPrompt();
	}

	private void showNetworkPrompt() {

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("xmlrootnode", "M_VersionUP_1_1");
			// Build.SERIAL is sent as the MacCode value.
			jsonObject.put("MacCode", Build.SERIAL);
			jsonObject.put("Source", "Android");
			jsonObject.put("InitialKey", AppConstants.sessionId);
			jsonObject.put("UPType", "A");
			getApiClient().sendRequest(AboutVersionActivity.this, jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			// DownLoadUrl is stored before Version is read. If Version is missing, getString
			// throws, the empty catch swallows it, and the URL stays set while the version text,
			// arrow and hint are left unchanged.
			if (response.has("DownLoadUrl")) {
				downloadUrl = response.getString("DownLoadUrl");
				String version = response.getString("Version");
				versionText.setText(version);
				arrowImage.setVisibility(View.VISIBLE);
				hintText.setText("有新版本可用");
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_check_version:
			// While no link has arrived, tapping the row does nothing.
			if (!"".equals(downloadUrl)) {
				Uri uri = Uri.parse(downloadUrl);
				// ACTION_VIEW passes the URL to whichever app handles it; startActivity throws
				// ActivityNotFoundException if no app can.
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);
			}
			break;

		default:
			break;
		}		
	}
	
	

}
