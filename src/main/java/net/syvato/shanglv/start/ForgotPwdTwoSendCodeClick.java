/*
 * Resends the forgot-password code. It greys and disables the resend button, calls
 * showNetworkPrompt, then sends a request carrying the phone number and a derived VerifyCode
 * token.
 */
package net.syvato.shanglv.start;

import android.view.View;

import app.util.AppConstants;
import app.util.PasswordEncoder;

import net.syvato.shanglv.R;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotPwdTwoSendCodeClick implements View.OnClickListener {
	
	final ForgotPasswordTwoActivity activity;
	
	ForgotPwdTwoSendCodeClick(ForgotPasswordTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The button stays disabled until the countdown tick makes it clickable again.
		int colorid = activity.getResources().getColor(R.color.c999);
		activity.againButton.setTextColor(colorid);
		activity.againButton.setClickable(false);
		activity.showNetworkPrompt();
		try {
            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_FindPassWord1_1_0");
            final String macCode = android.os.Build.SERIAL;
            params.put("MacCode", macCode);
            params.put("Source", "Android");
            params.put("InitialKey", AppConstants.sessionId);
            params.put("UserMobile", activity.phoneText.getText().toString());
            // The token input joins, in this order, the device serial, the literal Android, the
            // session ID and the phone number. These are the same values sent as MacCode, Source,
            // InitialKey and UserMobile. PasswordEncoder.encode then turns the joined string into
            // VerifyCode.
            String key = macCode+"Android"+AppConstants.sessionId+activity.phoneText.getText().toString();
    		String token = PasswordEncoder.encode(key);
            params.put("VerifyCode", token);
            activity.getApiClient().sendRequest(activity,params);
            
        } catch (final JSONException e) {
        }
	}
}
