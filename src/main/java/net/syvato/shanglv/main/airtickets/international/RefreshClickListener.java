/*
 * Closes the activity's popup by calling dismissPopup on click, with no other action taken here.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final IAirTicketsListActivity activity;

	RefreshClickListener(IAirTicketsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPopup();
	}
}
