/*
 * Switches ChoosePassengerActivity to its first tab. The tapped button gets the btn background and
 * white text, and the other button goes transparent with main_small text.
 */
package net.syvato.shanglv.custom;

import android.view.View;
import android.widget.Button;

import net.syvato.shanglv.R;

class TabFirstClickListener implements View.OnClickListener {

    private final Button selectedTab;
    private final Button otherTab;
    final ChoosePassengerActivity activity;

    TabFirstClickListener(ChoosePassengerActivity activity, Button selectedTab,
                          Button otherTab) {
        this.activity = activity;
        this.selectedTab = selectedTab;
        this.otherTab = otherTab;
    }

    @Override
    public void onClick(View view) {
        selectedTab.setBackgroundResource(R.drawable.btn);
        selectedTab.setTextColor(activity.getResources().getColor(R.color.white));
        otherTab.setBackgroundResource(R.color.transparent);
        otherTab.setTextColor(activity.getResources().getColor(R.color.main_small));
        // Only visibility changes: customerListView is shown and listView is hidden, and no data
        // is reloaded, so both lists keep their contents between switches.
        activity.customerListView.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
    }
}
