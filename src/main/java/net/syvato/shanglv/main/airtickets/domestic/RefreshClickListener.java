/*
 * Click handler that asks MoreSpaceActivity to show its network prompt through
 * showNetworkPrompt().
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    RefreshClickListener(final MoreSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showNetworkPrompt();
    }
    
    final MoreSpaceActivity activity;
}
