/*
 * Handles a tap on the step-two resend button.
 */
package net.syvato.shanglv.start;

import android.view.View;

import net.syvato.shanglv.R;

/**
 * 重新发送验证码
 *
 */
class ActivationTwoResendClick implements View.OnClickListener {
	
	final ActivationUserTwoActivity activity;
	
	ActivationTwoResendClick(ActivationUserTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The button is greyed and disabled before the countdown starts. The countdown tick makes
		// it clickable again when the count reaches zero.
		int colorid = activity.getResources().getColor(R.color.c999);
		activity.againButton.setTextColor(colorid);
		activity.againButton.setClickable(false);
		activity.startCountdown();
		activity.sendVerificationCode();
	}
}
