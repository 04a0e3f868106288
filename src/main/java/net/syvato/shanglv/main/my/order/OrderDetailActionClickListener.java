/*
 * Click handler that asks the given order detail activity to hide its price detail, and does
 * nothing else on the click.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

/**
 * OnClickListener that hides the price detail.
 */
class OrderDetailActionClickListener implements View.OnClickListener
{
	final IOrderDetailActivity activity;

	OrderDetailActionClickListener(IOrderDetailActivity parentContext)
	{
		activity = parentContext;
	}
	@Override
	public void onClick(View v) {
		activity.hidePriceDetail();
	}
}
