/*
 * Pull-to-refresh and load-more for the passenger list. Both switch to the frequent tab, set the
 * page, then reload.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import net.syvato.shanglv.rewriteviews.xlistview.XListView;

/**
 * 国内机票-旅客列表刷新监听器
 */
class PassengerListRefreshListener implements XListView.IXListViewListener {

	final ChoosePassengersActivity activity;

	PassengerListRefreshListener(ChoosePassengersActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.isFrequentTab = true;
		// Refresh starts again from page 1.
		activity.pageIndex = 1;
		activity.loadPassengers();
	}

	@Override
	public void onLoadMore() {
		activity.isFrequentTab = true;
		// Load-more moves to the next page before loading it.
		activity.pageIndex++;
		activity.loadPassengers();
	}
	
}
