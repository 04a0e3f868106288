/*
 * Click handler that asks the bound AboutJintaiActivity to run showNetworkPrompt each time its
 * view is tapped.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class AboutJintaiCheckListener implements View.OnClickListener {
	final AboutJintaiActivity activity;

	AboutJintaiCheckListener(
			final AboutJintaiActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showNetworkPrompt();
	}
}
