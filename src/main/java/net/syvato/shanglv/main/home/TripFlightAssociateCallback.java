/*
 * Adapter callback for associating a trip flight. The fragment first fills its passengerNames list
 * from the flight info, then either shows a toast that there is nothing to associate or opens the
 * wheel popup.
 */
package net.syvato.shanglv.main.home;

import app.adapter2.TripAdapter;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.TripFlightInfo;
import net.syvato.shanglv.rewriteviews.ToastPopup;

class TripFlightAssociateCallback implements TripAdapter.AssociateListener {
	
	final TripFragment fragment;
	
	TripFlightAssociateCallback(TripFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onAssociate(TripFlightInfo info) {
		fragment.fillPassengerNames(info);
		// An empty list after filling means there is no passenger to pick, so a toast anchored on
		// the trip list replaces the popup.
		if (fragment.passengerNames.size() == 0) {
			ToastPopup tp = new ToastPopup(fragment.getActivity());
			tp.setMessageRes(R.string.donot_associate_information);
			tp.show(fragment.tripList);
		} else {
			fragment.showWheelPopup(info, 0);
		}
	}

}
