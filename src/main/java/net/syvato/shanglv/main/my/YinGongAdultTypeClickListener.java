/*
 * Click handler that calls showWheelPopup with 1 and the activity's current cardTypeIndex on each
 * tap.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class YinGongAdultTypeClickListener implements View.OnClickListener {

	final YinGongPassengersActivity activity;

	YinGongAdultTypeClickListener(final YinGongPassengersActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showWheelPopup(1, activity.cardTypeIndex);
	}
}
