/*
 * On click, calls the activity's showExitPopup with argument 0; its counterpart passes 1 instead.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

class OrderTabZeroClickListener implements View.OnClickListener {

	final FillOrderActivity activity;

	OrderTabZeroClickListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.showExitPopup(0);

	}
}
