/*
 * Switches the passenger screen to the customer tab. The first button gets the highlighted
 * background and white text, and the second becomes transparent with the muted color. The customer
 * list is shown and the passenger list hidden, and every click applies the same state, so this is
 * not a toggle.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.Button;

import net.syvato.shanglv.R;

class TabSwitchClickListener implements View.OnClickListener {
	final IChoosePassengersActivity activity;
	private final Button firstButton;
	private final Button secondButton;

	TabSwitchClickListener(IChoosePassengersActivity activity, Button firstButton, Button secondButton) {
		this.activity = activity;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}

	@Override
	public void onClick(View v) {
		firstButton.setBackgroundResource(R.drawable.btn);
		firstButton.setTextColor(activity.getResources().getColor(R.color.white));
		secondButton.setBackgroundResource(R.color.transparent);
		secondButton.setTextColor(activity.getResources().getColor(R.color.main_small));
		activity.customerListView.setVisibility(View.VISIBLE);
		activity.passengerListView.setVisibility(View.GONE);
	}
}
