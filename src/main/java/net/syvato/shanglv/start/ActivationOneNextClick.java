/*
 * Click listener for the submit button of the first activation step; it sends the step's request.
 */
package net.syvato.shanglv.start;

import android.view.View;

class ActivationOneNextClick implements View.OnClickListener {
	
	final ActivationUserOneActivity activity;
	
	ActivationOneNextClick(ActivationUserOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Proceeds only when showNetworkPrompt returns true. The button is made unclickable before
		// submitting, so it takes no further taps.
		if (activity.showNetworkPrompt()) {
			activity.submitButton.setClickable(false);
			activity.submitRequest();
		}
	}
}
