/*
 * Final forgot-password screen: it reads the VerificationCodeKey1 extra and holds two password
 * fields, with the submit click handled by PasswordResetClickListener. The server reply decides
 * the outcome. Any reply without the error object counts as success: a toast confirms the reset
 * and the screen finishes.
 */
package net.syvato.shanglv.start;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

import org.json.JSONObject;

public class ForgotPasswordThreeActivity extends BaseActivity {

	private RelativeLayout backLayout;
	/**
	 * Despite its name, this holds the VerificationCodeKey1 extra. It is package-visible, so
	 * helper classes in this package holding this activity can read it.
	 */
	String verificationCode;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	TextView promptText;
	private Button submitButton;

	/**
	 * 忘记密码第三页
	 */
	@Override
	protected void onBroadcastReceived(Intent intent) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_forgot_password_three;
	}

	@Override
	protected void initView() {
		verificationCode = getIntent().getStringExtra("VerificationCodeKey1");
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new ForgotPwdThreeCloseClick(this));

		promptText = (TextView) findViewById(R.id.prompt);
		newPasswordEdit = (EditText) findViewById(R.id.newpassword);
		confirmPasswordEdit = (EditText) findViewById(R.id.surepassword);

		submitButton = (Button) findViewById(R.id.submit);
		submitButton
				.setOnClickListener(new PasswordResetClickListener(this));

	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A refused reset arrives as an error object: its message shows and the screen stays.
		if (jsonObject.has("M_ErrorInfo_1_0")) {
			Toast.makeText(this, jsonObject.optJSONObject("M_ErrorInfo_1_0").optString("Content"), Toast.LENGTH_SHORT).show();
			return;
		}
		// Success needs no particular key: even an empty reply leads here and closes the screen.
		Toast.makeText(this, getString(R.string.pwd_reset_successfully), Toast.LENGTH_SHORT).show();
		finish();
	}
}
