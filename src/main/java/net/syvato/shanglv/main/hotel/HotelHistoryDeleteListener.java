/*
 * Deletes a history hotel at the clicked position: removes its record by id through HotelDao,
 * drops it from the in-memory list, refreshes the adapter and shows the history tab again.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

import app.adapter2.HotelListAdapter;
import app.db.HotelDao;

class HotelHistoryDeleteListener implements HotelListAdapter.OnHotelItemClickListener {
	final HotelHistoryActivity activity;

	HotelHistoryDeleteListener(HotelHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View v, int position) {
		HotelDao.deleteHistory(activity, activity.hotels.get(position).getId());
		activity.hotels.remove(position);
		activity.historyAdapter.notifyDataSetChanged();
		activity.showHistoryTab();
	}
}
