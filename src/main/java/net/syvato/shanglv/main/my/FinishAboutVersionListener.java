/*
 * Click handler for the about version screen that just finishes that activity, returning to the
 * screen beneath it in the back stack.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

/**
 * Finishes the AboutVersionActivity.
 */
class FinishAboutVersionListener implements View.OnClickListener {
    final AboutVersionActivity activity;

    FinishAboutVersionListener( AboutVersionActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.finish();
    }
}
