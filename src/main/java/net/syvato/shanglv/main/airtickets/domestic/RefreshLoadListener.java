package net.syvato.shanglv.main.airtickets.domestic;

import net.syvato.shanglv.rewriteviews.xlistview.XListView;

class RefreshLoadListener implements XListView.XListViewListener {
    final ChoosePassengersActivity activity;

    RefreshLoadListener(ChoosePassengersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loaded = false;
        activity.pageIndex = 1;
        activity.loadPassengers();
    }

    @Override
    public void onLoadMore() {
        activity.loaded = false;
        activity.pageIndex++;
        activity.loadPassengers();
    }
}
