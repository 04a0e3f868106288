/*
 * Runnable that restarts location lookup by calling RentHomeActivity.startLocation.
 */
package net.syvato.shanglv.rent;

class RentHomeRefreshTask implements Runnable {
	
	final RentHomeActivity activity;
	
	RentHomeRefreshTask(RentHomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.startLocation();
	}
	
}
