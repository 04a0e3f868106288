/*
 * Runnable that hands control to RentHomeActivity.startLocation when run.
 */
package net.syvato.shanglv.rent;

class RentHomeSyncTask implements Runnable {
	
	final RentHomeActivity activity;
	
	RentHomeSyncTask(RentHomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.startLocation();
	}
	
}
