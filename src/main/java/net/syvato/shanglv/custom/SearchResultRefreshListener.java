/*
 * Pages the passenger list. A refresh resets pageIndex to 1 and load-more raises it; both set
 * isPassengerList to true before calling showNetworkPrompt.
 */
package net.syvato.shanglv.custom;

import net.syvato.shanglv.rewriteviews.xlistview.XListView;

class SearchResultRefreshListener implements XListView.XListViewListener {

    final ChoosePassengerActivity activity;

    SearchResultRefreshListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.isPassengerList = true;
        activity.pageIndex = 1;
        activity.showNetworkPrompt();
    }

    @Override
    public void onLoadMore() {
        activity.isPassengerList = true;
        // From page 1, a load-more moves pageIndex to 2.
        activity.pageIndex++;
        activity.showNetworkPrompt();
    }
}
