/*
 * Reloads the screening groups on the list activity with two empty arguments, then gives the new
 * screeningItems to both adapters, the panel also receiving the current tab.
 */
package net.syvato.shanglv.train;

import android.view.View;

import app.adapter.ScreeningGroupAdapter;
import app.adapter.ScreeningItemAdapter;

/**
 * 重新加载筛选项并刷新适配器的点击监听器
 */
class ScreeningSearchClickListener implements View.OnClickListener {
    final TrainListActivity activity;
    private final ScreeningGroupAdapter listRefresher;
    private final ScreeningItemAdapter screeningPanel;

    ScreeningSearchClickListener(TrainListActivity activity, ScreeningGroupAdapter listRefresher, ScreeningItemAdapter screeningPanel) {
        this.activity = activity;
        this.listRefresher = listRefresher;
        this.screeningPanel = screeningPanel;
    }

    @Override
    public void onClick(View view) {
        // Must run first, since both following calls read screeningItems after it is reloaded.
        activity.loadScreeningItems("", "");
        listRefresher.setGroups(activity.screeningItems);
        screeningPanel.updateGroup(activity.screeningItems, activity.selectedScreeningTab);
    }
}
