/*
 * Switches the filter popup to the tapped category: the index is stored on the activity, the
 * category adapter highlights it and the item adapter shows that group. The reset listener passes
 * this stored index back to the item adapter, so the same category stays open after a reset.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.AdapterView;

import app.adapter2.IAirScreeningAdapter;
import app.adapter2.IAirItemAdapter;

/**
 * 点击筛选分类
 */
class ListSelectRefreshListener implements AdapterView.OnItemClickListener {
	final IAirTicketsListActivity activity;
	private final IAirScreeningAdapter sortAdapter;
	private final IAirItemAdapter filterAdapter;

	ListSelectRefreshListener(IAirTicketsListActivity activity, IAirScreeningAdapter sortAdapter,
			IAirItemAdapter filterAdapter) {
		this.activity = activity;
		this.sortAdapter = sortAdapter;
		this.filterAdapter = filterAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		activity.selectedScreenIndex = position;
		sortAdapter.setSelectedPosition(position);
		filterAdapter.showGroup(position);
	}
}
