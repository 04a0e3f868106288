/*
 * Pages the customer list. A refresh restarts at page 1 and load-more advances customerPageIndex;
 * both clear isPassengerList before calling loadCustomers.
 */
package net.syvato.shanglv.custom;

import net.syvato.shanglv.rewriteviews.xlistview.XListView;

class PassengerListRefreshListener implements XListView.XListViewListener {

    final ChoosePassengerActivity activity;

    PassengerListRefreshListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.isPassengerList = false;
        activity.customerPageIndex = 1;
        activity.loadCustomers();
    }

    @Override
    public void onLoadMore() {
        activity.isPassengerList = false;
        // From page 1, a load-more moves customerPageIndex to 2.
        activity.customerPageIndex++;
        activity.loadCustomers();
    }
}
