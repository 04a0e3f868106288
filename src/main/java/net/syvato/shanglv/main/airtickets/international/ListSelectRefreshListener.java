package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击筛选分类
 */
class ListSelectRefreshListener implements AdapterView.OnItemClickListener {
	final IAirTicketsListActivity activity;
	private final FlightListAdapters.FlightSortAdapter sortAdapter;
	private final FlightListAdapters.FlightFilterAdapter filterAdapter;

	ListSelectRefreshListener(IAirTicketsListActivity activity, FlightListAdapters.FlightSortAdapter sortAdapter,
			FlightListAdapters.FlightFilterAdapter filterAdapter) {
		this.activity = activity;
		this.sortAdapter = sortAdapter;
		this.filterAdapter = filterAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Remembered so a filter reset keeps the panel on this category.
		activity.selectedScreenIndex = position;
		sortAdapter.setSelectedPosition(position);
		filterAdapter.showGroup(position);
	}
}
