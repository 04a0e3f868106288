/*
 * First forgot-password screen: it collects a phone number and a username and handles the server's
 * reply. A reply carrying VerificationCodeKey opens the second screen with that key and the typed
 * phone number. Any other reply shows an inline prompt that a one-shot task hides again after 2
 * seconds.
 */
package net.syvato.shanglv.start;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordOneActivity extends BaseActivity {

	EditText phoneEdit;
	EditText usernameEdit;
	private RelativeLayout backLayout;
	private Button submitButton;
	TextView promptText;

	/**
	 * 忘记密码第一页
	 */
	@Override
	protected void onBroadcastReceived(Intent intent) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_forgot_password_one;
	}

	@Override
	protected void initView() {
		backLayout = (RelativeLayout)findViewById(R.id.back);
		backLayout.setOnClickListener(new ForgotPwdOneCloseClick(this));

		promptText = (TextView) findViewById(R.id.prompt);

		submitButton = (Button) findViewById(R.id.submit);
		submitButton
				.setOnClickListener(new ForgotPwdOneNextClick(this));
		phoneEdit = (EditText) findViewById(R.id.phone);
		usernameEdit = (EditText) findViewById(R.id.username);
	}

	final void showNetworkPrompt() {
		// Each call makes a new Timer that runs ForgotPwdOneHideTask once after 2000 ms; the timer
		// is not kept.
		new Timer().schedule(new ForgotPwdOneHideTask(this), 2000);
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The loading popup is closed first, whatever the reply holds.
		dismissPop();
		try {
			if (jsonObject.has("VerificationCodeKey")) {
				String verificationCodeKey = jsonObject
						.getString("VerificationCodeKey");

				Intent i = new Intent(this, ForgotPasswordTwoActivity.class);
				i.putExtra("VerificationCodeKey", verificationCodeKey);
				i.putExtra("phone", phoneEdit.getText().toString());
				startActivity(i);
				finishAnimation = 0;
				finish();

			} else if (promptText.getVisibility() == View.GONE) {
				promptText.setText(R.string.phone_number_or_username_not_correct);
				promptText.setVisibility(View.VISIBLE);
				showNetworkPrompt();
			
			}

		} catch (JSONException ignored) {
		}
	}

	@Override
	public void onFailure(int statusCode,
			org.apache.http.Header[] headers, byte[] responseBody,
			Throwable error) {
		// A failed request only closes the popup; no message is shown.
		dismissPop();
	}

}
