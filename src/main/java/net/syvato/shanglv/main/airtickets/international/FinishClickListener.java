/*
 * Closes the passenger-choosing activity when the bound view is clicked, without setting a result.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final IChoosePassengersActivity activity;

	FinishClickListener(IChoosePassengersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
