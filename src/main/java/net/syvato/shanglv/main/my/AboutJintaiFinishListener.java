/*
 * Click handler that closes the bound AboutJintaiActivity by calling finish each time its view is
 * tapped.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class AboutJintaiFinishListener implements View.OnClickListener {
	final AboutJintaiActivity activity;

	AboutJintaiFinishListener(final AboutJintaiActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
