/*
 * Finishes ActivationUserOneActivity when the attached view is clicked, closing the first
 * activation step.
 */
package net.syvato.shanglv.start;

import android.view.View;

/**
 * 激活用户第一步
 *
 */
class ActivationOneCloseClick implements View.OnClickListener {
	
	final ActivationUserOneActivity activity;
	
	ActivationOneCloseClick(ActivationUserOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
