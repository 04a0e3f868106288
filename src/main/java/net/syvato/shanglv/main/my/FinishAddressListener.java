/*
 * Click handler for the commonly used address list that just finishes that activity, returning to
 * the screen beneath it.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

/**
 * Finishes the CommonlyUsedAddressActivity.
 */
class FinishAddressListener implements View.OnClickListener {
    final CommonlyUsedAddressActivity activity;

    FinishAddressListener( CommonlyUsedAddressActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.finish();
    }
}
