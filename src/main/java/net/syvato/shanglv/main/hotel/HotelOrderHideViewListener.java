/*
 * A click handler that hides standardLayout with GONE, so the layout also gives up its space.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class HotelOrderHideViewListener implements View.OnClickListener {
	
	final HotelOrderActivity activity;

	HotelOrderHideViewListener(HotelOrderActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.standardLayout.setVisibility(View.GONE);
	}
}
