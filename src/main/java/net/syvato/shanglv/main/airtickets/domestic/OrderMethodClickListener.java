/*
 * On click, opens the activity's insurance popup through showInsurancePopup; the clicked view
 * itself is ignored.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

class OrderMethodClickListener implements View.OnClickListener {

	final FillOrderActivity activity;

	OrderMethodClickListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showInsurancePopup();
	}
}
