/*
 * Copies a checkbox's checked state into the bound PassengerInfo's selected flag, so selection
 * lives with the passenger data rather than in a recycled row view.
 */
package app.adapter2;

import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.PassengerInfo;

class PassengerCheckListener implements CompoundButton.OnCheckedChangeListener {

	final PassengerListAdapter adapter;
	private final PassengerInfo passenger;

	PassengerCheckListener(PassengerListAdapter adapter, PassengerInfo passenger) {
		this.adapter = adapter;
		this.passenger = passenger;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		passenger.setSelected(isChecked);
	}

}
