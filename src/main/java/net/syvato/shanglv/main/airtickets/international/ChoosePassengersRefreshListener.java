/*
 * Drives paging of the customer traveller list. Pull-to-refresh resets customerPageIndex to 1, and
 * load-more advances it by one. Both paths clear isFrequentTravelers and set the page before
 * calling loadCustomerTravelers on the activity.
 */
package net.syvato.shanglv.main.airtickets.international;

import net.syvato.shanglv.rewriteviews.xlistview.XListView;

class ChoosePassengersRefreshListener implements XListView.XListViewListener {
    final IChoosePassengersActivity activity;

    ChoosePassengersRefreshListener(IChoosePassengersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.isFrequentTravelers = false;
        activity.customerPageIndex = 1;
        activity.loadCustomerTravelers();
    }

    @Override
    public void onLoadMore() {
        activity.isFrequentTravelers = false;
        activity.customerPageIndex = activity.customerPageIndex + 1;
        activity.loadCustomerTravelers();
    }
}
