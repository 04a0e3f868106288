/*
 * Click handler for the network prompt's acknowledge view; it dismisses the networkPrompt window
 * of the given BaseActivity.
 */
package net.syvato.shanglv.base;

import android.view.View;

class DismissNetworkPromptListener implements View.OnClickListener {
	final BaseActivity activity;

    DismissNetworkPromptListener(BaseActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.networkPrompt.dismiss();
	}
}
