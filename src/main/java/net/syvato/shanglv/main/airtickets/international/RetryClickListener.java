/*
 * Calls the activity's dismissPopup when clicked; this listener does nothing beyond closing the
 * popup.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final IAirTicketsListActivity activity;

	RetryClickListener(IAirTicketsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPopup();
	}
}
