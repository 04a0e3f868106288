/*
 * Tapping a category row marks it as selected in the category adapter and switches the option
 * adapter to the group at the same position.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.AdapterView;

class ScreeningItemClickListener implements AdapterView.OnItemClickListener {

	final HotelScreeningActivity screeningActivity;

	ScreeningItemClickListener(HotelScreeningActivity screeningActivity) {
		this.screeningActivity = screeningActivity;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		screeningActivity.categoryAdapter.setSelectedPosition(position);
		// This relies on category rows and option groups sharing the same positions, one for one.
		screeningActivity.optionAdapter.selectGroup(position);
	}
}
