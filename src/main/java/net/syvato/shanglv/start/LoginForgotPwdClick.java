/*
 * Opens the first forgot-password screen from the login screen, leaving LoginActivity open beneath
 * it.
 */
package net.syvato.shanglv.start;

import android.content.Intent;
import android.view.View;

class LoginForgotPwdClick implements View.OnClickListener {
	
	final LoginActivity activity;
	
	LoginForgotPwdClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity, ForgotPasswordOneActivity.class);
		activity.startActivity(intent);
	}
}
