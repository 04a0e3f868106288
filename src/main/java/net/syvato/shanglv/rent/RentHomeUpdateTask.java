/*
 * Runnable that calls startLocation on the RentHomeActivity it was built with.
 */
package net.syvato.shanglv.rent;

class RentHomeUpdateTask implements Runnable {
	
	final RentHomeActivity activity;
	
	RentHomeUpdateTask(RentHomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.startLocation();
	}
	
}
