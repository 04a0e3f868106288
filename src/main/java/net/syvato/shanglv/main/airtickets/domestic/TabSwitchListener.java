/*
 * Restyles a pair of tab buttons on click, highlighting one and dimming the other, and swaps the
 * visible list from selectableList to passengerList.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.Button;

import net.syvato.shanglv.R;

class TabSwitchListener implements View.OnClickListener {
    private final Button unselectedButton;
    private final Button selectedButton;

    final ChoosePassengersActivity activity;

    TabSwitchListener(ChoosePassengersActivity activity, Button selectedButton, Button unselectedButton) {
        this.activity = activity;
        this.selectedButton = selectedButton;
        this.unselectedButton = unselectedButton;
    }

    @Override
    public void onClick(View v) {
        selectedButton.setTextColor(activity.getResources().getColor(
                R.color.white));
        selectedButton.setBackgroundResource(R.drawable.btn);
        // Padding is zeroed after the background change, since setting a drawable background can
        // apply that drawable's own padding.
        selectedButton.setPadding(0, 0, 0, 0);
        unselectedButton.setTextColor(activity.getResources().getColor(
                R.color.main_small));
        unselectedButton.setBackgroundResource(R.color.transparent);
        // Whichever pair of buttons was given, this listener always shows passengerList.
        activity.selectableList.setVisibility(View.GONE);
        activity.passengerList.setVisibility(View.VISIBLE);
    }
}
