/*
 * On click, collapses the price-detail panel through the activity's hidePriceDetail, the same
 * method the expand toggle ends in.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

class CollapsePanelListener implements View.OnClickListener {

	final FillOrderActivity activity;

	CollapsePanelListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.hidePriceDetail();
	}
}
