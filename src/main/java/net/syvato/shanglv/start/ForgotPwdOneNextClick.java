/*
 * Handles the next button of the first forgot-password step. If the phone number passes
 * PriceFormatter.isMobileNumber, it is sent to the server with the username; otherwise a format
 * prompt is shown.
 */
package net.syvato.shanglv.start;

import android.view.View;

import app.util.AppConstants;
import app.util.PriceFormatter;

import net.syvato.shanglv.R;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotPwdOneNextClick implements View.OnClickListener {
	
	final ForgotPasswordOneActivity activity;
	
	ForgotPwdOneNextClick(ForgotPasswordOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (PriceFormatter.isMobileNumber(activity.phoneEdit.getText().toString())) {
			try {
				// The popup is shown before the request is built, so the JSONException path must
				// dismiss it again.
				activity.showPop(v);
				JSONObject params = new JSONObject();
				params.put("xmlrootnode", "M_FindPassWord1_1_0");
				params.put("MacCode", AppConstants.deviceSerial);
				params.put("Source", "Android");
				params.put("InitialKey", AppConstants.sessionId);
				params.put("UserMobile", activity.phoneEdit.getText().toString());
				params.put("UserName", activity.usernameEdit.getText().toString());
				params.put("UserMobile", activity.phoneEdit.getText().toString());
				activity.getApiClient().sendRequest(activity, params);
			} catch (final JSONException e) {
				activity.dismissPop();
			}
		} else {
			// The prompt is filled, shown and followed by showNetworkPrompt only while it is
			// hidden. Repeated taps on an invalid number do nothing more until it is hidden again.
			if (activity.promptText.getVisibility() == View.GONE) {
				activity.promptText.setText(R.string.phone_number_format_is_not_correct);
				activity.promptText.setVisibility(View.VISIBLE);
				activity.showNetworkPrompt();
			}
		}
	}
}
