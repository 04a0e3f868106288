/*
 * Selects trip mode 2 on the query fragment, ignoring the click when that mode is already active.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;

class TabTwoClickListener implements View.OnClickListener {
    final QueryFragment fragment;

    TabTwoClickListener(QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.wayIndex == 2) return;
        // switchWay runs before wayIndex is updated, so the field still holds the previous mode
        // during that call.
        fragment.switchWay(2);
        fragment.wayIndex = 2;
    }
}
