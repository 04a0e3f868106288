/*
 * Handles a tap on a screening group row by storing the tapped position in the list activity's
 * selectedScreeningTab. It hands the same position to the group adapter for its highlight and to
 * the item adapter, which switches to that group's options.
 */
package net.syvato.shanglv.train;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.ScreeningGroupAdapter;
import app.adapter.ScreeningItemAdapter;

/**
 * 筛选分组点击监听器：记住所选分组并显示该组的选项
 */
class FlightItemClickListener implements AdapterView.OnItemClickListener {
    final TrainListActivity activity;
    private final ScreeningGroupAdapter groupAdapter;
    private final ScreeningItemAdapter itemAdapter;

    FlightItemClickListener(TrainListActivity activity, ScreeningGroupAdapter groupAdapter, ScreeningItemAdapter itemAdapter) {
        this.activity = activity;
        this.groupAdapter = groupAdapter;
        this.itemAdapter = itemAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectedScreeningTab = position;
        groupAdapter.setSelectedIndex(position);
        itemAdapter.selectGroup(position);
    }
}
