/*
 * On click, calls the activity's showExitPopup with argument 1; the tab-zero listener does the
 * same with 0.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

class OrderTabOneClickListener implements View.OnClickListener {

	final FillOrderActivity activity;

	OrderTabOneClickListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showExitPopup(1);
	}
}
