/*
 * Handles the login button. Without a session key, it first requests one from the server; with a
 * key, it checks the typed credentials and may show the loading dialog.
 */
package net.syvato.shanglv.start;

import android.view.View;

import app.util.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class LoginButtonClick implements View.OnClickListener {
	
	final LoginActivity activity;
	
	LoginButtonClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 如果没有初始化获得key，则请求获得。
		if ("".equals(AppConstants.sessionId)) {
			try {
				JSONObject params = new JSONObject();
				params.put("xmlrootnode", "M_GetInit_1_0");
				params.put("MacCode", android.os.Build.SERIAL);
				params.put("Source", "Android");
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyyMMddHHmmss", Locale.getDefault());
				// TimeStamp is 14 digits, year through second, formatted in the device's default
				// locale and time zone.
				params.put("TimeStamp", sdf.format(new Date()));
				activity.getApiClient().sendRequest(activity, params);
			} catch (JSONException e1) {
			}
		} else {
			// 如果已经初始化直接登录
			if(activity.usernameEdit.getText().toString().trim().length()>0
					&&activity.passwordEdit.getText().toString().length()>2){
				// The dialog is shown only for a non-blank username and a password of at least
				// three characters. showNetworkPrompt below runs in either case.
				activity.loadingDialog.show(v);
			}
			activity.showNetworkPrompt();
			
		}
	}
}
