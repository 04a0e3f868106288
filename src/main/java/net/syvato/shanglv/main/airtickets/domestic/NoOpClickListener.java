/*
 * Setting it on a view makes that view clickable, so taps are consumed there instead of passing to
 * views beneath.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class NoOpClickListener implements View.OnClickListener {

	final FillOrderActivity activity;

	NoOpClickListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	}
}
