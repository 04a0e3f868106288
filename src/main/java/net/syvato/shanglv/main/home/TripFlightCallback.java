/*
 * Adapter share callback that passes the tapped trip flight info straight to the fragment's
 * showShareWindow.
 */
package net.syvato.shanglv.main.home;

import app.adapter2.TripAdapter;

import net.syvato.shanglv.main.info.TripFlightInfo;

class TripFlightCallback implements TripAdapter.ShareListener {
	
	final TripFragment fragment;
	
	TripFlightCallback(TripFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onShare(TripFlightInfo info) {
		fragment.showShareWindow(info);
	}

}
