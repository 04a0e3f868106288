/*
 * Runnable whose only action is calling startLocation on RentHomeActivity.
 */
package net.syvato.shanglv.rent;

class RentHomeReloadTask implements Runnable {
	
	final RentHomeActivity activity;
	
	RentHomeReloadTask(RentHomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.startLocation();
	}
	
}
