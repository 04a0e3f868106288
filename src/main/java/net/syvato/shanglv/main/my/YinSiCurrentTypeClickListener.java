/*
 * Click handler that calls showPicker with 1 and the activity's current cardTypeIndex, unlike the
 * adult listener's fixed 2 and 0.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class YinSiCurrentTypeClickListener implements View.OnClickListener {
	final IYinSiPassengersActivity activity;

	YinSiCurrentTypeClickListener(
			final IYinSiPassengersActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showPicker(1, activity.cardTypeIndex);
	}
}
