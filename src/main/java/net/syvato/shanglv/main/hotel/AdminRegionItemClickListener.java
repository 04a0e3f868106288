/*
 * Keeps a two-pane region picker in step: tapping a row in the left list marks it as selected in
 * the left adapter and shows the group at the same position in the right adapter.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.AdapterView;

class AdminRegionItemClickListener implements AdapterView.OnItemClickListener {

	final HotelAdminRegionActivity regionActivity;

	AdminRegionItemClickListener(HotelAdminRegionActivity regionActivity) {
		this.regionActivity = regionActivity;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		regionActivity.leftAdapter.setSelectedPosition(position);
		regionActivity.rightAdapter.selectGroup(position);
	}
}
