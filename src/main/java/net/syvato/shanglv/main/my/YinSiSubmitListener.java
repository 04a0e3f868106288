/*
 * Click handler that calls submitAdd only when the activity's showNetworkPrompt returns true, so a
 * false result drops the submission.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class YinSiSubmitListener implements View.OnClickListener {
	final IYinSiPassengersActivity activity;

	YinSiSubmitListener(
			final IYinSiPassengersActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.showNetworkPrompt()) {
			activity.submitAdd();
		}
	}
}
