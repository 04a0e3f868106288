/*
 * Wires the pull-to-refresh list to paged loading. A refresh reloads from page 1 and a load-more
 * advances one page. Both clear frequentMode before calling loadCusFrequentTravelers, which reads
 * the shared searchPageIndex.
 */
package net.syvato.shanglv.visa;

import net.syvato.shanglv.rewriteviews.xlistview.XListView;

class PassengerListRefreshListener implements XListView.XListViewListener {
    final ChoosePassengerActivity activity;

    PassengerListRefreshListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.frequentMode = false;
        activity.searchPageIndex = 1;
        activity.loadCusFrequentTravelers();
    }

    @Override
    public void onLoadMore() {
        activity.frequentMode = false;
        activity.searchPageIndex++;
        activity.loadCusFrequentTravelers();
    }
}
