/*
 * Finishes ForgotPasswordOneActivity when the attached view is clicked, closing the first
 * forgot-password step.
 */
package net.syvato.shanglv.start;

import android.view.View;

class ForgotPwdOneCloseClick implements View.OnClickListener {
	
	final ForgotPasswordOneActivity activity;
	
	ForgotPwdOneCloseClick(ForgotPasswordOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
