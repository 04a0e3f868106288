/*
 * Bridges the list's pull gestures to paging of custom passengers: both callbacks clear
 * isFrequentTab, set customPageIndex and then call loadCustomPassengers.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import net.syvato.shanglv.rewriteviews.xlistview.XListView;

class RefreshLoadListener implements XListView.XListViewListener {
    final ChoosePassengersActivity activity;

    RefreshLoadListener(ChoosePassengersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.isFrequentTab = false;
        activity.customPageIndex = 1;
        activity.loadCustomPassengers();
    }

    @Override
    public void onLoadMore() {
        activity.isFrequentTab = false;
        // Load-more advances one page, for example from 1 to 2, whereas refresh resets to 1.
        activity.customPageIndex++;
        activity.loadCustomPassengers();
    }
}
