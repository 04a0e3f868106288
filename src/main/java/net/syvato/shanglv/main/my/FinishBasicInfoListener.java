/*
 * Click handler for the basic information screen that just finishes that activity and does nothing
 * else.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class FinishBasicInfoListener implements View.OnClickListener {
    final BasicInformation activity;

    FinishBasicInfoListener( BasicInformation activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.finish();
    }
}
