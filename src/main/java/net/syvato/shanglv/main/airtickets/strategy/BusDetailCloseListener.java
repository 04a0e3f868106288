/*
 * Click handler that closes BusDetailActivity by calling its finish method.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

class BusDetailCloseListener implements View.OnClickListener {

	final BusDetailActivity activity;

	BusDetailCloseListener(final BusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
