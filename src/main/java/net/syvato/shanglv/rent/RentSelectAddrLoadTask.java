/*
 * Runnable that calls showNetworkPrompt on the RentSelectAddr activity it was built with.
 */
package net.syvato.shanglv.rent;

class RentSelectAddrLoadTask implements Runnable {
	
	final RentSelectAddr activity;
	
	RentSelectAddrLoadTask(RentSelectAddr activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showNetworkPrompt();
	}
	
}
