/*
 * Closes ChoosePassengerActivity when the attached view is clicked, by calling finish on it.
 */
package net.syvato.shanglv.visa;

import android.view.View;

class ChoosePassengerBackListener implements View.OnClickListener {
    final ChoosePassengerActivity activity;

    ChoosePassengerBackListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
