/*
 * Cancel button for ChooseAirportActivity: it finishes the activity with RESULT_CANCELED and an
 * empty Intent, so no city extra is returned.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CancelAirportSelectionListener implements View.OnClickListener {

	final ChooseAirportActivity activity;

	CancelAirportSelectionListener(final ChooseAirportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		activity.setResult(Activity.RESULT_CANCELED, intent);
		activity.finish();
	}

}
