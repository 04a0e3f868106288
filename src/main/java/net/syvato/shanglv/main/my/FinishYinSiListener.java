/*
 * Click handler for the YinSi passenger screen that just finishes that activity, returning to the
 * screen beneath it.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

/**
 * Finishes the YinSiPassengersActivity.
 */
class FinishYinSiListener implements View.OnClickListener {
    final YinSiPassengersActivity activity;

    FinishYinSiListener( YinSiPassengersActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.finish();
    }
}
