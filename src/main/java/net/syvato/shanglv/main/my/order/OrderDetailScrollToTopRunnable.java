package net.syvato.shanglv.main.my.order;

/**
 * Runnable for automatically scrolling back to top at startup.
 */
class OrderDetailScrollToTopRunnable implements Runnable
{
	final IOrderDetailActivity activity;

	OrderDetailScrollToTopRunnable(IOrderDetailActivity parentContext)
	{
		activity = parentContext;
	}

	@Override
	public void run() {
		// Smooth scroll, not an instant jump, back to offset 0,0.
		activity.scrollView.smoothScrollTo(0, 0);
	}
}
