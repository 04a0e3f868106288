/*
 * Smoothly scrolls the activity's scroll view back to its top-left corner when run.
 */
package net.syvato.shanglv.main.my.order;

class RefundScrollToTopRunnable implements Runnable
{
	final IRefundOrderActivity activity;

	RefundScrollToTopRunnable(IRefundOrderActivity parentContext)
	{
		activity = parentContext;
	}

	@Override
	public void run() {
		activity.scrollView.smoothScrollTo(0, 0);
	}
}
