/*
 * Closes SelectDateActivity on tap without setting a result of its own, so no date is handed back.
 */
package net.syvato.shanglv.custom;

import android.view.View;

class DateCancelClickListener implements View.OnClickListener {

    final SelectDateActivity activity;

    DateCancelClickListener(SelectDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
