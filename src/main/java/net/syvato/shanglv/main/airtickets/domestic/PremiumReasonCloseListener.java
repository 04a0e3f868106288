/*
 * Click handler that finishes the premium-reason screen without storing any reason on the order.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

class PremiumReasonCloseListener implements View.OnClickListener {

	PremiumReasonCloseListener(final PremiumReasonActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

	final PremiumReasonActivity activity;
}
