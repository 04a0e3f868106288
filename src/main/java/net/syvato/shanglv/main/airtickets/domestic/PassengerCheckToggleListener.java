/*
 * Tapping anywhere on a passenger row flips that row's checkbox, so the whole row acts as the
 * toggle.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import net.syvato.shanglv.R;

/**
 * 国内机票-旅客列表项选中后监听器
 */
class PassengerCheckToggleListener implements AdapterView.OnItemClickListener {

	final ChoosePassengersActivity activity;

	PassengerCheckToggleListener(ChoosePassengersActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The row layout must contain R.id.checkbox; otherwise findViewById returns null and the
		// toggle throws.
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		checkBox.setChecked(!checkBox.isChecked());							
	}
	
}
