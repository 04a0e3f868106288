/*
 * Runnable that smoothly scrolls the activity's scrollView back to its top-left position, 0,0.
 */
package net.syvato.shanglv.my.order;

class TrainScrollTopRunnable implements Runnable {
	final TrainOrderDetailActivity activity;

	TrainScrollTopRunnable(TrainOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.smoothScrollTo(0, 0);
	}
}
