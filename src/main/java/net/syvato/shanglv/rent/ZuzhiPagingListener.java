/*
 * Links XListView pull gestures to RentSelectPassengerZuzhi. Refresh resets pagerIndex to 1 and
 * load-more advances it by one; both then call loadCostCenters.
 */
package net.syvato.shanglv.rent;

import net.syvato.shanglv.rewriteviews.xlistview.XListView;

class ZuzhiPagingListener implements XListView.XListViewListener {
	final RentSelectPassengerZuzhi activity;
	
	ZuzhiPagingListener(RentSelectPassengerZuzhi activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.pagerIndex = 1;
		activity.loadCostCenters();
	}

	@Override
	public void onLoadMore() {
		activity.pagerIndex++;
		activity.loadCostCenters();
	}
}
