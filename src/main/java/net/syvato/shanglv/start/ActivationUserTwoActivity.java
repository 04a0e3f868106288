/*
 * Second step of account activation. The screen shows the phone number from the launching Intent
 * and starts a once-a-second countdown timer. It builds one of two requests through the base
 * activity's API client: one asks for a new SMS code, the other submits the typed code. Every
 * reply comes back to onSuccess, which tells them apart by key: VerificationCodeKey1 opens the
 * third screen, a new VerificationCodeKey replaces the stored key, and anything else shows the
 * server's error message. The timer is kept in countdownTimer so onDestroy can cancel it.
 */
package net.syvato.shanglv.start;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.rewriteviews.ToastPopup;

import util.AppSession;
import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationUserTwoActivity extends BaseActivity {

	EditText codeEdit;
	private TextView phoneText;
	RelativeLayout backLayout;
    private String verificationCodeKey;
	private String mobilePhone;
	private String userName;
	Button submitButton;
	Button againButton;
	
	/**
	 * The countdown starts from 90 seconds. The field is package-visible, so helper classes in
	 * this package that hold this activity can reach it.
	 */
	int countdownSeconds = 90;

	/**
	 * Kept so onDestroy can cancel the timer; otherwise its thread would keep ticking after the
	 * screen closes.
	 */
	private Timer countdownTimer;

	@Override
	protected void onBroadcastReceived(Intent intent) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_activation_user_two;
	}

	@Override
	protected void initView() {
		// onSuccess overwrites verificationCodeKey when a new-code reply carries a new key, so a
		// later submit pairs the code with the latest key.
		verificationCodeKey = getIntent().getStringExtra("VerificationCodeKey");
		userName = getIntent().getStringExtra("userName");
        mobilePhone = getIntent().getStringExtra("mobilePhone");
		backLayout = (RelativeLayout)findViewById(R.id.back);
		backLayout.setOnClickListener(new ActivationTwoCloseClick(this));
		
		phoneText = (TextView) findViewById(R.id.phone);
		phoneText.setText(mobilePhone);
		
		codeEdit = (EditText) findViewById(R.id.code);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton
				.setOnClickListener(new ActivationTwoNextClick(this));
		againButton = (Button) findViewById(R.id.again);
		againButton
		.setOnClickListener(new ActivationTwoResendClick(this));
		// The countdown starts as soon as the views are wired, with no user action.
		startCountdown();
		
	}

	/**
	 * 发起获取短信验证码请求
	 */
	final void sendVerificationCode() {
		// The request carries the device serial, the session's InitialKey, the user name and the
		// phone number. Any exception, including one from the API client, closes the loading popup
		// and is logged, so the popup is not left on screen.
		try {
			showPopAfter(backLayout);
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_ActivationAccount1_1_0");
			object.put("MacCode", AppSession.deviceSerial);
			object.put("Source", "Android");
			object.put("InitialKey", AppSession.sessionId);
			object.put("UserName", userName);
			object.put("UserMobile", mobilePhone);
			getApiClient().sendRequest(this, object);
		} catch (Exception e) {
			this.dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
	}

	/**
	 * 发起提交短信验证码请求
	 */
	final void submitVerificationCode() {
		// The typed code is sent together with the current verificationCodeKey. Only JSONException
		// is caught here.
		try {
			showPopAfter(backLayout);
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_ActivationAccount2_1_0");
			object.put("MacCode", AppSession.deviceSerial);
			object.put("Source", "Android");
			object.put("InitialKey", AppSession.sessionId);
			object.put("VerificationCode", codeEdit.getText().toString());
			object.put("VerificationCodeKey",verificationCodeKey);
			getApiClient().sendRequest(this, object);
		} catch (JSONException e) {
			dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Submit is re-enabled on every reply, whatever branch follows.
		submitButton.setClickable(true);
		try {
			// VerificationCodeKey1 is checked before VerificationCodeKey and means the code was
			// accepted. If neither key is present, the reply is read as M_ErrorInfo_1_0; if that
			// is missing too, getJSONObject throws and the catch closes the popup and logs.
			if (jsonObject.has("VerificationCodeKey1")) {
				String verificationCodeKey1 = jsonObject.getString("VerificationCodeKey1");//验证成功
				// A missing CustomerCode throws before startActivity, so the screen stays instead
				// of moving on.
				AppSession.customerCode = jsonObject.getString("CustomerCode");
				Intent i = new Intent(this, ActivationUserThreeActivity.class);
				i.putExtra("VerificationCodeKey1", verificationCodeKey1);
				i.putExtra("userName",userName);
				startActivity(i);
				finish();
			
			} else if (jsonObject.has("VerificationCodeKey")) {
				// A new-code reply only refreshes the key; the screen stays for the user to type
				// the new code.
				verificationCodeKey = jsonObject
				.getString("VerificationCodeKey");
			} else {
				submitButton.setClickable(true);
				JSONObject errorInfoObject = jsonObject.getJSONObject("M_ErrorInfo_1_0");
				String errorInfo = errorInfoObject.getString("Content");
				ToastPopup tp = new ToastPopup(this);
				tp.setMessage(errorInfo);
				tp.show(backLayout);
			}
			dismissPop();
		} catch (JSONException e) {
			submitButton.setClickable(true);
			dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
	}

	@Override
	public void onFailure(int statusCode,
			org.apache.http.Header[] headers, byte[] responseBody,
			Throwable error) {
		submitButton.setClickable(true);
		// Submit is re-enabled first, then the base class handles the failure.
		super.onFailure(statusCode, headers, responseBody, error);
	}

	final void startCountdown() {
		Timer timer = new Timer();
		countdownTimer = timer;
		// Zero delay, so the first tick runs at once and then every 1000 ms. The timer itself is
		// passed to the task along with the activity.
		timer.schedule(new ActivationTwoCountdownTask(this, timer), 0, 1000);

	}

	@Override
	protected void onDestroy() {
		// The null check covers the case where the timer was never started.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

}
