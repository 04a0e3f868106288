/*
 * On click, only calls the activity's dismissPopup to close its popup; no list reload is started
 * here.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final IAirTicketsListActivity activity;

	ReloadClickListener(IAirTicketsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPopup();
	}
}
