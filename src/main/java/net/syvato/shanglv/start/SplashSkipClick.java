/*
 * Handles the button on the no-network overlay: it sets finishAnimation to 0 and finishes the
 * splash screen.
 */
package net.syvato.shanglv.start;

import android.view.View;

class SplashSkipClick implements View.OnClickListener {

	final SplashActivity activity;
	
	SplashSkipClick(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishAnimation = 0;
		activity.finish();
	}
}
