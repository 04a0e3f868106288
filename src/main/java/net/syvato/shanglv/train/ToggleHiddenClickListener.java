/*
 * Flips the train list adapter's showPrimary flag, sets the row label to the hidden or show string
 * to match, and passes the adapter its own trains, alternate trains and sort mode so the list
 * redraws with the new flag.
 */
package net.syvato.shanglv.train;

import android.view.View;

import net.syvato.shanglv.R;

/**
 * 隐藏显示切换点击监听器
 */
class ToggleHiddenClickListener implements View.OnClickListener {
    final TrainListActivity.TrainListAdapter adapter;
    private final TrainListActivity.TrainListAdapter.ViewHolder viewHolder;

    ToggleHiddenClickListener(TrainListActivity.TrainListAdapter adapter, TrainListActivity.TrainListAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.showPrimary = !adapter.showPrimary;
        if (adapter.showPrimary) {
            viewHolder.hiddenShowText.setText(R.string.hidden);
        } else {
            viewHolder.hiddenShowText.setText(R.string.show);
        }
        adapter.update(adapter.trains, adapter.altTrains, adapter.showPrimary, adapter.sortMode);
    }
}
