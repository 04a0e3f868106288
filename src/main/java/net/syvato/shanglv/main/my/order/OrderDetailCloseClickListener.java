/*
 * Closes the given order detail activity on click by calling finish, without setting a result
 * first.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

/**
 * OnClickListener for clicking on close button.
 */
class OrderDetailCloseClickListener implements View.OnClickListener
{
	final IOrderDetailActivity activity;

	OrderDetailCloseClickListener(IOrderDetailActivity parentContext)
	{
		activity = parentContext;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
