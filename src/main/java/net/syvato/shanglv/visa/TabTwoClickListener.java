/*
 * Switches the chooser to the search tab. The buttons are styled exactly as in
 * TabOneClickListener, but the visibilities are swapped: searchList is shown and passengerList is
 * hidden.
 */
package net.syvato.shanglv.visa;

import android.view.View;
import android.widget.Button;

import net.syvato.shanglv.R;

class TabTwoClickListener implements View.OnClickListener {
    final ChoosePassengerActivity activity;
    private final Button primaryButton;
    private final Button secondaryButton;

    TabTwoClickListener(ChoosePassengerActivity activity, Button primaryButton, Button secondaryButton) {
        this.activity = activity;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public void onClick(View v) {
        // The styling code matches TabOneClickListener, so only the order of the constructor
        // arguments tells the two tabs apart visually.
        primaryButton.setBackgroundResource(R.drawable.btn);
        primaryButton.setTextColor(activity.getResources().getColor(R.color.white));
        secondaryButton.setBackgroundResource(R.color.transparent);
        secondaryButton.setTextColor(activity.getResources().getColor(R.color.main_small));

        activity.searchList.setVisibility(View.VISIBLE);
        activity.passengerList.setVisibility(View.GONE);
    }
}
