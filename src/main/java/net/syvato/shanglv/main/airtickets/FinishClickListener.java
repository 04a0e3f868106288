/*
 * Closes the city selection activity; this handler sets no result itself.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SelectACityActivity activity;

    FinishClickListener(SelectACityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
