/*
 * Click handler that calls showWheelPopup with the fixed arguments 2 and 0, unlike the adult
 * listener, which passes the current cardTypeIndex.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class YinGongChildTypeClickListener implements View.OnClickListener {

	final YinGongPassengersActivity activity;

	YinGongChildTypeClickListener(final YinGongPassengersActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showWheelPopup(2, 0);
	}
}
