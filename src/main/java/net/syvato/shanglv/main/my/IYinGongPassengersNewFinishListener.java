/*
 * Click handler that closes the bound new-passenger activity by calling its finish method on each
 * tap.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class IYinGongPassengersNewFinishListener implements View.OnClickListener {
	final IYinGongPassengersNewActivity activity;

	IYinGongPassengersNewFinishListener(final IYinGongPassengersNewActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
