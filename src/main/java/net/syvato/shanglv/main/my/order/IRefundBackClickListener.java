/*
 * Closes the given refund activity when its view is clicked, by calling finish on it.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class IRefundBackClickListener implements View.OnClickListener
{
	final IRefundOrderActivity activity;

	IRefundBackClickListener(IRefundOrderActivity parentContext)
	{
		activity = parentContext;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
