/*
 * Pull-to-refresh and load-more handler for the passenger list: refresh resets pageIndex to 1,
 * load-more advances it by one, and both set frequentMode before calling showNetworkPrompt.
 */
package net.syvato.shanglv.visa;

import net.syvato.shanglv.rewriteviews.xlistview.XListView;

class ChoosePassengerRefreshListener implements XListView.XListViewListener {
    final ChoosePassengerActivity activity;

    ChoosePassengerRefreshListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.frequentMode = true;
        activity.pageIndex = 1;
        activity.showNetworkPrompt();
    }

    @Override
    public void onLoadMore() {
        activity.frequentMode = true;
        activity.pageIndex = activity.pageIndex + 1;
        activity.showNetworkPrompt();
    }
}
