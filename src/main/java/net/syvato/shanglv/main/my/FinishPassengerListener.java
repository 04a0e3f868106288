/*
 * Click handler for the commonly used passenger list that just finishes that activity, returning
 * to the screen beneath it in the back stack.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

/**
 * Finishes the CommonlyUsedPassengerActivity.
 */
class FinishPassengerListener implements View.OnClickListener {
    final CommonlyUsedPassengerActivity activity;

    FinishPassengerListener( CommonlyUsedPassengerActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.finish();
    }
}
