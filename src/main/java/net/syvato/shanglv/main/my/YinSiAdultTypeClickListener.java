/*
 * Click handler that calls the activity's showPicker with the fixed arguments 2 and 0 on each tap.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class YinSiAdultTypeClickListener implements View.OnClickListener {
	final IYinSiPassengersActivity activity;

	YinSiAdultTypeClickListener(
			final IYinSiPassengersActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showPicker(2, 0);
	}
}
