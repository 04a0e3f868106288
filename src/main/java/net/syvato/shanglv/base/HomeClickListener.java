/*
 * Click handler for the top bar's home area; each click calls finishWithBroadcast on the activity.
 */
package net.syvato.shanglv.base;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
	final BaseHasTopActivity activity;

    HomeClickListener(BaseHasTopActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithBroadcast();
	}
}
