/*
 * Toggles the checkbox of a tapped passenger row, so tapping anywhere on the row acts like tapping
 * the box itself.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;

import net.syvato.shanglv.R;

class PassengerItemClickListener implements OnItemClickListener {
	final IChoosePassengersActivity activity;

	PassengerItemClickListener(IChoosePassengersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);

		checkBox.setChecked(!checkBox.isChecked());
	}
}
