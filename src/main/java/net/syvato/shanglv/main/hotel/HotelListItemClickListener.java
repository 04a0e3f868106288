/*
 * Opens hotel details for a tapped hotel list row and records it in history.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.db.HotelDao;

import net.syvato.shanglv.main.info.HotelInfo;

class HotelListItemClickListener implements AdapterView.OnItemClickListener {
	final HotelListActivity activity;

	HotelListItemClickListener(HotelListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Row 0 is skipped and other rows shift by one, so row 3 reads list[2]; indexes at or past
		// the adapter's hotel count are ignored.
		if (arg2 != 0) {
			int index = arg2 - 1;
			if (index < activity.hotelAdapter.getHotels().size()) {
				HotelInfo info = activity.list.get(index);
				// Only hotels whose sold-out flag is "0" open; for any other value the tap does
				// nothing.
				if (info.getSoldOut().equals("0")) {
					Intent intent = new Intent(activity, HotelDetailsActivity.class);
					// The search's dates are copied onto the hotel before HotelDao.saveHistory, so
					// the hotel object passed in already carries them. The city and travel type
					// are then sent from the search criteria, not from the hotel.
					info.setDepartureDate(activity.searchCriteria.getDepartureDate());
					info.setArrivalDate(activity.searchCriteria.getArrivalDate());
					HotelDao.saveHistory(activity, info, activity.searchCriteria.getTravelType(), activity.searchCriteria.getCityName());
					info.setArrivalDate(activity.searchCriteria.getArrivalDate());
					info.setDepartureDate(activity.searchCriteria.getDepartureDate());
					intent.putExtra("HotelInfo", info);
					intent.putExtra("city", activity.searchCriteria.getCityName());
					intent.putExtra("TravelType", activity.searchCriteria.getTravelType());
					activity.startActivity(intent);
				}
			}
		}
	}

}
