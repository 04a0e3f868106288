/*
 * Opens hotel details for a tapped row of the flat history list, giving the hotel an arrival date
 * of today and a departure date of tomorrow.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.syvato.shanglv.main.info.HotelInfo;

class HotelHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final HotelHistoryActivity activity;

	HotelHistoryItemClickListener(HotelHistoryActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Position 0 is skipped and later rows shift down by one, so position 0 is treated as a
		// header. For example, position 3 reads hotels[2], and an index at or past the adapter's
		// hotel count does nothing.
		if (arg2 != 0) {
			int index = arg2 - 1;
			if (index < activity.historyAdapter.getHotels().size()) {
				Intent intent = new Intent(activity, HotelDetailsActivity.class);
				HotelInfo info = activity.hotels.get(index);
				SimpleDateFormat outFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
				info.setArrivalDate(outFmt.format(new Date(System.currentTimeMillis())));
				info.setDepartureDate(outFmt.format(new Date(System.currentTimeMillis() + 86400000)));
				intent.putExtra("HotelInfo", info);
				intent.putExtra("city", info.getCity());
				intent.putExtra("TravelType", info.getTravelType());
				activity.startActivity(intent);
			}
		}
	}
}
