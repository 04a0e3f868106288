/*
 * Runnable that calls showNetworkPrompt on the RentSelectAirport activity passed to its
 * constructor.
 */
package net.syvato.shanglv.rent;

class RentSelectAirportLoadTask implements java.lang.Runnable {
	
	final RentSelectAirport activity;
	
	RentSelectAirportLoadTask(RentSelectAirport activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showNetworkPrompt();
	}
	
}
