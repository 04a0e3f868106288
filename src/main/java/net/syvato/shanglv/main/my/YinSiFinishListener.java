/*
 * Click handler that closes the bound IYinSiPassengersActivity by calling finish on each tap.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class YinSiFinishListener implements View.OnClickListener {
	final IYinSiPassengersActivity activity;

	YinSiFinishListener(final IYinSiPassengersActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
