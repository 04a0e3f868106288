/*
 * Selects trip mode 1 on the query fragment, ignoring the click when that mode is already active.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {
    final QueryFragment fragment;

    TabOneClickListener(QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.wayIndex == 1) return;
        // switchWay runs before wayIndex is updated, so the field still holds the previous mode
        // during that call.
        fragment.switchWay(1);
        fragment.wayIndex = 1;
    }
}
