/*
 * Click handler that closes the MoreSpaceActivity it was built with by calling finish() on it.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    FinishClickListener(final MoreSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
    final MoreSpaceActivity activity;
}
