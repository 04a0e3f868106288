package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.Button;

import net.syvato.shanglv.R;

/**
 * 旅客列表Tab选择后监听器
 */
class PassengerTabSwitchListener implements View.OnClickListener {

	private final Button activeButton;
	private final Button inactiveButton;
	final ChoosePassengersActivity activity;

	PassengerTabSwitchListener(ChoosePassengersActivity activity, Button activeButton, Button inactiveButton){
		super();
		this.activity = activity;
		this.activeButton = activeButton;
		this.inactiveButton = inactiveButton;
	}

	@Override
	public void onClick(View v) {
		// Styles activeButton as selected and the other as unselected. It always shows
		// selectableList and hides passengerList, whichever button it is attached to.
		activeButton.setTextColor(activity.getResources().getColor(R.color.white));
		inactiveButton.setTextColor(activity.getResources().getColor(R.color.main_small));
		inactiveButton.setBackgroundResource(R.color.transparent);
		activeButton.setBackgroundResource(R.drawable.btn);
		// Padding is reset after the background change because a drawable background can apply its
		// own padding.
		activeButton.setPadding(0, 0, 0, 0);
		activity.selectableList.setVisibility(View.VISIBLE);
		activity.passengerList.setVisibility(View.GONE);
	}
	
}
