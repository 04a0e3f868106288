/*
 * Hides the order page's standard layout on click; PassengerChangeCallback.onStandardClick is what
 * shows it.
 */
package net.syvato.shanglv.train;

import android.view.View;

/**
 * 隐藏视图点击监听器
 */
class HideViewClickListener implements View.OnClickListener {
    final TrainOrderActivity activity;

    HideViewClickListener(TrainOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.standardLayout.setVisibility(View.GONE);
    }
}
