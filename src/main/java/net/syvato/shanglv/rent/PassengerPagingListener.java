/*
 * Links XListView pull gestures to RentSelectPassenger paging. Refresh resets pagerIndex to 1 and
 * load-more advances it by one; both then call showNetworkPrompt.
 */
package net.syvato.shanglv.rent;

import net.syvato.shanglv.rewriteviews.xlistview.XListView;

class PassengerPagingListener implements XListView.XListViewListener {
	final RentSelectPassenger activity;
	
	PassengerPagingListener(RentSelectPassenger activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.pagerIndex = 1;
		activity.showNetworkPrompt();
	}

	@Override
	public void onLoadMore() {
		activity.pagerIndex++;
		activity.showNetworkPrompt();
	}
}
