/*
 * Runnable that calls showNetworkPrompt on the RentSelectAddr activity passed to its constructor.
 */
package net.syvato.shanglv.rent;

class RentSelectAddrRefreshTask implements Runnable {
	
	final RentSelectAddr activity;
	
	RentSelectAddrRefreshTask(RentSelectAddr activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showNetworkPrompt();
	}
	
}
