/*
 * A Runnable that asks RentSelectAirport to show its network prompt each time it runs.
 */
package net.syvato.shanglv.rent;

class AirportRefreshTask implements Runnable {
	final RentSelectAirport activity;
	
	AirportRefreshTask(RentSelectAirport activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showNetworkPrompt();
	}
}
