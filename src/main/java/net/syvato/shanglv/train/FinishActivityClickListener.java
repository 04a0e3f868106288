/*
 * Finishes the order activity when the bound view is clicked, closing that screen.
 */
package net.syvato.shanglv.train;

import android.view.View;

/**
 * 关闭Activity点击监听器
 */
class FinishActivityClickListener implements View.OnClickListener {
    final TrainOrderActivity activity;

    FinishActivityClickListener(TrainOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
