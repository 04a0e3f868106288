/*
 * Finishes ActivationUserThreeActivity when the attached view is clicked, closing the third
 * activation step.
 */
package net.syvato.shanglv.start;

import android.view.View;

/**
 * 激活用户第3步
 *
 */
class ActivationThreeCloseClick implements View.OnClickListener {
	
	final ActivationUserThreeActivity activity;
	
	ActivationThreeCloseClick(ActivationUserThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
