/*
 * Forwards a tap on a filter option to the adapter's select, which changes the adapter's own
 * choice only; screeningInfo changes when the tab switches or the user confirms.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.AdapterView;

import app.adapter2.ScreeningAdapter;

/**
 * 国内机票筛选条件选项项单击监听器
 */
class ScreeningItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final AirTicketsListActivity activity;
	private final ScreeningAdapter filterData;

	ScreeningItemClickListener(AirTicketsListActivity activity, ScreeningAdapter filterData){
		this.activity = activity;
		this.filterData = filterData;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is passed unchanged, so this list has no header row to offset.
		filterData.select(position);
	}
	
}
