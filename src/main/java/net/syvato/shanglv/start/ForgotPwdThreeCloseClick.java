/*
 * Finishes ForgotPasswordThreeActivity when the attached view is clicked, closing the third
 * forgot-password step.
 */
package net.syvato.shanglv.start;

import android.view.View;

/**
 * 忘记密码第三步
 *
 */
class ForgotPwdThreeCloseClick implements View.OnClickListener {
	
	final ForgotPasswordThreeActivity activity;
	
	ForgotPwdThreeCloseClick(ForgotPasswordThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
