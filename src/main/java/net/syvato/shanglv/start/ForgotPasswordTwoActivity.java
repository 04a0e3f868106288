/*
 * Second forgot-password screen: it shows the phone number passed in, takes the SMS code and
 * starts a once-a-second countdown as soon as the view is built. onSuccess sorts replies by key.
 * VerificationCodeKey1 opens the third screen, a new VerificationCodeKey replaces the stored key,
 * and otherwise the server's error Content shows in a toast. A malformed reply is swallowed,
 * leaving the screen unchanged. The timer is kept in countdownTimer and cancelled in onDestroy.
 */
package net.syvato.shanglv.start;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordTwoActivity extends BaseActivity {

	EditText codeEdit;
	TextView promptText;
	TextView phoneText;
	Button againButton;
	private RelativeLayout backLayout;
	/**
	 * Starts as the VerificationCodeKey extra and is overwritten when a reply brings a new key, so
	 * the next submit pairs the code with the latest key.
	 */
	String verificationCodeKey;
	private Button submitButton;

	/**
	 * Countdown start value in seconds; package-visible so helper classes in this package can
	 * reach it.
	 */
	int countdownSeconds = 90;

	private Timer countdownTimer;

	/**
	 * 忘记密码第二页
	 */
	@Override
	protected void onBroadcastReceived(Intent intent) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_forgot_password_two;
	}

	@Override
	protected void initView() {
		verificationCodeKey = getIntent().getStringExtra("VerificationCodeKey");

		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new FinishClickListener(this));

		phoneText = (TextView) findViewById(R.id.phone);
		phoneText.setText(getIntent().getStringExtra("phone"));
		promptText = (TextView) findViewById(R.id.prompt);
		// The prompt starts hidden whatever the layout sets.
		promptText.setVisibility(View.GONE);
		codeEdit = (EditText) findViewById(R.id.code);

		submitButton = (Button) findViewById(R.id.submit);
		submitButton
				.setOnClickListener(new VerificationCodeClickListener(this));

		againButton = (Button) findViewById(R.id.again);
		againButton
				.setOnClickListener(new ForgotPwdTwoSendCodeClick(this));

		// Despite its name, showNetworkPrompt starts the countdown timer here.
		showNetworkPrompt();
	}

	final void showNetworkPrompt() {
		Timer timer = new Timer();
		countdownTimer = timer;
		// The first tick runs at once, then one every 1000 ms; the task is given the timer as well
		// as the activity.
		timer.schedule(new ForgotPwdTwoCountdownTask(this, timer), 0, 1000);
	}

	@Override
	protected void onDestroy() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		try {
			// VerificationCodeKey1 is checked first because it marks an accepted code;
			// VerificationCodeKey alone means a new code was issued.
			if (jsonObject.has("VerificationCodeKey1")) {
				String verificationCodeKey1 = jsonObject
						.getString("VerificationCodeKey1");

				Intent i = new Intent(this, ForgotPasswordThreeActivity.class);
				i.putExtra("VerificationCodeKey1", verificationCodeKey1);
				startActivity(i);
				finishAnimation = 0;
				finish();
			} else if (jsonObject.has("VerificationCodeKey")) {
				verificationCodeKey = jsonObject
						.getString("VerificationCodeKey");
			} else {
				// a wrong or expired code: the server's message shows and the screen stays
				Toast.makeText(this, jsonObject.getJSONObject("M_ErrorInfo_1_0").getString("Content"), Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException ignored) {
		}
	}

	@Override
	public void onFailure(int statusCode,
			org.apache.http.Header[] headers, byte[] responseBody,
			Throwable error) {
		// A failed request only re-enables submit; no message is shown.
		submitButton.setClickable(true);
	}
}
