/*
 * Closes SelectDateActivity on click without calling setResult, so the caller gets no date back.
 */
package net.syvato.shanglv.visa;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SelectDateActivity activity;

    CloseClickListener(SelectDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
