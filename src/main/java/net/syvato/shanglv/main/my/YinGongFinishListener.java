/*
 * Click handler that closes the bound YinGongPassengersActivity by calling finish on each tap.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class YinGongFinishListener implements View.OnClickListener {
	final YinGongPassengersActivity activity;

	YinGongFinishListener(final YinGongPassengersActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
