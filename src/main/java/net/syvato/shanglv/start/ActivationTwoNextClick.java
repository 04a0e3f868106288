/*
 * Handles the step-two submit button: it checks the length of the entered code, then submits it or
 * shows a toast.
 */
package net.syvato.shanglv.start;

import android.view.View;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.ToastPopup;

class ActivationTwoNextClick implements View.OnClickListener {
	
	final ActivationUserTwoActivity activity;
	
	ActivationTwoNextClick(ActivationUserTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only a code of exactly six characters is submitted. With five digits, the toast appears
		// over backLayout and the button stays clickable.
		if(activity.codeEdit.getText().toString().length()==6){
			activity.submitButton.setClickable(false);
			activity.submitVerificationCode();
		}else{
			ToastPopup tPopup = new ToastPopup(activity);
			tPopup.setMessageRes(R.string.verify_code_lose_effective);
			tPopup.show(activity.backLayout);
		}
	}
}
