/*
 * Keeps the category list and the keyword content in step: a tap marks that category selected and
 * switches the content adapter to the group at the same position.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.AdapterView;

class HotelKeywordItemClickListener implements AdapterView.OnItemClickListener {
	final HotelKeywordActivity activity;

	HotelKeywordItemClickListener(HotelKeywordActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.categoryAdapter.setSelectedIndex(arg2);
		activity.contentAdapter.selectGroup(arg2);
	}
}
