/*
 * Finishes the fill-order screen on click. It first sends the finish-action broadcast only when
 * the flag given at construction is 1. Any other flag value simply finishes.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;

class PopupFinishFlagClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    private final int broadcastFlag;

    PopupFinishFlagClickListener(IFillOrderActivity activity, int broadcastFlag) {
        this.activity = activity;
        this.broadcastFlag = broadcastFlag;
    }

    @Override
    public void onClick(View v) {
        if(broadcastFlag==1) {
            Intent intent = new Intent();
            intent.setAction("com.jintai.finish");
            activity.sendBroadcast(intent);
        }
        activity.finish();
    }
}
