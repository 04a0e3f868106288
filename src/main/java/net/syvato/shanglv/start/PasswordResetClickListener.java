/*
 * Checks the new password and its confirmation on the third forgot-password screen, then sends the
 * reset request through the activity's API client. If a check fails, one of two hints appears in
 * the activity's shared prompt text, and a one-shot Timer starts whose task hides the text again
 * two seconds later on the UI thread. The reply is not handled here: sendRequest gets the activity
 * together with the payload.
 */
package net.syvato.shanglv.start;

import android.os.Build;
import android.view.View;

import java.util.Timer;

import net.syvato.shanglv.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppConstants;
import app.util.PasswordEncoder;

/**
 * Handles password reset button click.
 */
class PasswordResetClickListener implements View.OnClickListener {
    final ForgotPasswordThreeActivity activity;

    PasswordResetClickListener(ForgotPasswordThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String password = activity.newPasswordEdit.getText().toString().trim();
        String rePassword = activity.confirmPasswordEdit.getText().toString().trim();
        // The trimmed input must be 6 to 20 word characters (ASCII letters, digits, underscore)
        // across the whole string, so "abc12" (5 characters) fails and "abc_123" passes.
        if(password.matches("\\w{6,20}")) {
            if (!password.equals(rePassword)) {
                // This runs only while no hint is showing, so repeated taps within the two seconds
                // neither change the text nor schedule extra timers.
                if (activity.promptText.getVisibility() == View.GONE) {
                    activity.promptText.setText(activity.getString(R.string.noequal_password_hint));
                    activity.promptText.setVisibility(View.VISIBLE);
                    new Timer().schedule(new PasswordHintHideTask(this), 2000);
                }
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("xmlrootnode", "M_FindPassWord3_1_0");
                    jsonObject.put("MacCode", Build.SERIAL);
                    jsonObject.put("Source", "Android");
                    jsonObject.put("InitialKey", AppConstants.sessionId);
                    // Only the encoded password goes into the payload, together with the
                    // verification code kept from the previous step; the confirmation field is
                    // used only for the comparison.
                    jsonObject.put("NewPassWord", PasswordEncoder.encode(password));
                    jsonObject.put("VerificationCodeKey1", activity.verificationCode);
                    activity.getApiClient().sendRequest(activity, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if(activity.promptText.getVisibility() == View.GONE) {
                activity.promptText.setText(activity.getString(R.string.forget_password_hint));
                activity.promptText.setVisibility(View.VISIBLE);
                // This branch also checks visibility first, so a format hint and a mismatch hint
                // never overlap or stack timers.
                new Timer().schedule(new PasswordLengthHintTask(this), 2000);
            }
        }
    }
}
