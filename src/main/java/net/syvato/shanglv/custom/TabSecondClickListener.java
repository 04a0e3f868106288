/*
 * Switches ChoosePassengerActivity to its second tab, styling the buttons the same way as
 * TabFirstClickListener. The tapped button gets the btn background and white text, and the other
 * goes transparent with main_small text.
 */
package net.syvato.shanglv.custom;

import android.view.View;
import android.widget.Button;

import net.syvato.shanglv.R;

class TabSecondClickListener implements View.OnClickListener {

    private final Button selectedTab;
    private final Button otherTab;
    final ChoosePassengerActivity activity;

    TabSecondClickListener(ChoosePassengerActivity activity,
                           Button selectedTab, Button otherTab) {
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
        // This mirrors the first tab: listView is shown, customerListView is hidden, and no data
        // is reloaded, so both lists keep their contents.
        activity.customerListView.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
    }
}
