/*
 * Finishes ActivationUserTwoActivity when the attached view is clicked, closing the second
 * activation step.
 */
package net.syvato.shanglv.start;

import android.view.View;

/**
 * 激活用户第2步
 *
 */
class ActivationTwoCloseClick implements View.OnClickListener {
	
	final ActivationUserTwoActivity activity;
	
	ActivationTwoCloseClick(ActivationUserTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
