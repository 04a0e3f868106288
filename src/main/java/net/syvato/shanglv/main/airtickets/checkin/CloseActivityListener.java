/*
 * Click listener that finishes the CheckInPromptActivity it was built with, used by the prompt
 * screen's close button.
 */
package net.syvato.shanglv.main.airtickets.checkin;

import android.view.View;

class CloseActivityListener implements View.OnClickListener{

    final CheckInPromptActivity activity;

    CloseActivityListener(CheckInPromptActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
