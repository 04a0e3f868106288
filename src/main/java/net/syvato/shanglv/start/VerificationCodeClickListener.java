/*
 * Checks the entered verification code on the second forgot-password screen. When it has the
 * expected length, the code is sent with the stored code key through the activity's API client.
 * Otherwise the activity's prompt text is shown, and a task is scheduled that hides it two seconds
 * later.
 */
package net.syvato.shanglv.start;

import android.os.Build;
import android.view.View;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppConstants;

/**
 * Handles verification code button click.
 */
class VerificationCodeClickListener implements View.OnClickListener {

    final ForgotPasswordTwoActivity activity;

    VerificationCodeClickListener(ForgotPasswordTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String verificationCode = activity.codeEdit.getText().toString();
        // Only the untrimmed length is checked: any six characters, spaces included, are sent,
        // while "12345" shows the hint.
        if (verificationCode.length() == 6) {
            //验证验证码
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("xmlrootnode", "M_FindPassWord2_1_0");
                jsonObject.put("MacCode", Build.SERIAL);
                jsonObject.put("Source", "Android");
                jsonObject.put("InitialKey", AppConstants.sessionId);
                jsonObject.put("VerificationCode", verificationCode);
                jsonObject.put("VerificationCodeKey", activity.verificationCodeKey);
                activity.getApiClient().sendRequest(activity, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The prompt keeps the text it already has, and the guard stops repeated taps from
            // stacking timers.
            if(activity.promptText.getVisibility() == View.GONE) {
                activity.promptText.setVisibility(View.VISIBLE);
                new Timer().schedule(new VerificationHintHideTask(this), 2000);
            }
        }
    }
}
