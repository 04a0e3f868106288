/*
 * Closes ChoosePassengerActivity on tap without setting a result of its own, so no passenger list
 * is handed back.
 */
package net.syvato.shanglv.custom;

import android.view.View;

class PassengerCancelClickListener implements View.OnClickListener {

    final ChoosePassengerActivity activity;

    PassengerCancelClickListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
