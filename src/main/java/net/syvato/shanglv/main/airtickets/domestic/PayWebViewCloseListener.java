/*
 * Click handler that only finishes the PayWebViewActivity, with no broadcast, unlike
 * PayWebViewFinishListener.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

class PayWebViewCloseListener implements View.OnClickListener {

	PayWebViewCloseListener(final PayWebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

	final PayWebViewActivity activity;
}
