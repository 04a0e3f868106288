/*
 * Switches tab styling on the passenger choosing screen. The button passed as selected gets the
 * btn drawable and white text, and the other button gets a transparent background with the smaller
 * text color. The customer list is then hidden and the passenger list shown, and this list change
 * is the same whichever pair of buttons the listener was built with.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.Button;

import net.syvato.shanglv.R;

class ChooseTabClickListener implements View.OnClickListener {
    final IChoosePassengersActivity activity;
    private final Button selectedButton;
    private final Button otherButton;

    ChooseTabClickListener(IChoosePassengersActivity activity, Button selectedButton, Button otherButton) {
        this.activity = activity;
        this.selectedButton = selectedButton;
        this.otherButton = otherButton;
    }

    @Override
    public void onClick(View v) {
        selectedButton.setBackgroundResource(R.drawable.btn);
        selectedButton.setTextColor(activity.getResources().getColor(R.color.white));
        otherButton.setBackgroundResource(R.color.transparent);
        otherButton.setTextColor(activity.getResources().getColor(R.color.main_small));
        activity.customerListView.setVisibility(View.GONE);
        activity.passengerListView.setVisibility(View.VISIBLE);
    }
}
