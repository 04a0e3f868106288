/*
 * Hides the standard hint layout that PassengerSelectionListener.onStandardClick fills with text
 * and makes visible; GONE also gives up its layout space.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

/**
 * 隐藏提示
 */
class HideHintListener implements View.OnClickListener {
    final FillOrderActivity activity;

    HideHintListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.standardLayout.setVisibility(View.GONE);
    }
}
