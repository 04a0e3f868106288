/*
 * Selects trip mode 0 on the query fragment, ignoring the click when that mode is already active.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;

class TabZeroClickListener implements View.OnClickListener {
    final QueryFragment fragment;

    TabZeroClickListener(QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.wayIndex == 0) return;
        // switchWay runs before wayIndex is updated, so the field still holds the previous mode
        // during that call.
        fragment.switchWay(0);
        fragment.wayIndex = 0;
    }
}
