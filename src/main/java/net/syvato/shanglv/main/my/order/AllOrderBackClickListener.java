package net.syvato.shanglv.main.my.order;

import android.view.View;

/**
 * OnClickListener for returning from AllOrderActivity.
 */
class AllOrderBackClickListener implements android.view.View.OnClickListener
{
	final AllOrderActivity activity;

	AllOrderBackClickListener(AllOrderActivity parentContext)
	{
		activity = parentContext;
	}

	/**
	 * On back button clicked, simply exit AllOrderActivity.
	 */
	@Override
	public void onClick(View v) {
		// Closes the screen without setting a result.
		activity.finish();
	}
}
