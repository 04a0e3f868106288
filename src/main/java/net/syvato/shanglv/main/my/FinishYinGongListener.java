/*
 * Click handler that calls finish on the IYinGongPassengersActivity it was built with, closing
 * that passenger screen.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class FinishYinGongListener implements View.OnClickListener {
    final IYinGongPassengersActivity activity;

    FinishYinGongListener( IYinGongPassengersActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.finish();
    }
}
