/*
 * Opens hotel details for a child tapped in the grouped history list. It finds the hotel through
 * the city at the group position and the child index within that city's list. It then sets arrival
 * to today and departure to tomorrow as yyyy-MM-dd and passes the hotel, its city and its travel
 * type as extras.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.syvato.shanglv.main.info.HotelInfo;

class HotelHistoryChildClickListener implements ExpandableListView.OnChildClickListener {
	final HotelHistoryActivity activity;

	HotelHistoryChildClickListener(HotelHistoryActivity activity) {
		this.activity = activity;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Intent intent = new Intent(activity, HotelDetailsActivity.class);
		HotelInfo info = activity.hotelsByCity.get(activity.cities.get(groupPosition)).get(childPosition);
		SimpleDateFormat outFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		info.setArrivalDate(outFmt.format(new Date(System.currentTimeMillis())));
		// 86400000 ms is 24 hours, so the departure date falls one day after the arrival date.
		info.setDepartureDate(outFmt.format(new Date(System.currentTimeMillis() + 86400000)));
		intent.putExtra("HotelInfo", info);
		intent.putExtra("city", info.getCity());
		intent.putExtra("TravelType", info.getTravelType());
		activity.startActivity(intent);
		// Returning false tells ExpandableListView the click was not consumed.
		return false;
	}
}
