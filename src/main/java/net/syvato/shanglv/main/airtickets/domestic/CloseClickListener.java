/*
 * On click, closes the text-selection screen, finishing it without setting any result here.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final ChooseTextingActivity activity;

	CloseClickListener(ChooseTextingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
