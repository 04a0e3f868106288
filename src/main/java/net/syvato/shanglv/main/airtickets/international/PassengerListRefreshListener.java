/*
 * Drives paging of the passenger list. Pull-to-refresh returns to page 1 and load-more moves to
 * the next page; each sets the frequent-travelers flag and then calls showNetworkPrompt.
 */
package net.syvato.shanglv.main.airtickets.international;

import net.syvato.shanglv.rewriteviews.xlistview.XListView;

class PassengerListRefreshListener implements XListView.IXListViewListener {
	final IChoosePassengersActivity activity;

	PassengerListRefreshListener(IChoosePassengersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.isFrequentTravelers = true;
		activity.pageIndex = 1;
		activity.showNetworkPrompt();
	}

	@Override
	public void onLoadMore() {
		activity.isFrequentTravelers = true;
		activity.pageIndex++;
		activity.showNetworkPrompt();
	}
}
