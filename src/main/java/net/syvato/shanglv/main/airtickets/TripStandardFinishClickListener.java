/*
 * A click handler that finishes TripStandardActivity on any click, without setting a result.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.view.View.OnClickListener;

class TripStandardFinishClickListener implements OnClickListener {

	final TripStandardActivity activity;

	TripStandardFinishClickListener(TripStandardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
