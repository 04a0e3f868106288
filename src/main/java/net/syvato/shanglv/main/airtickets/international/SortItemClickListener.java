/*
 * Applies the option tapped in the sort popup. The mode is stored on the activity and its
 * comparator, and the filtered flights are sorted in place. The header label is set to a fixed
 * text for positions 0 to 6, the adapter gets the sorted list and the popup closes.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.AdapterView;

import java.util.Collections;

class SortItemClickListener implements AdapterView.OnItemClickListener {
	final IAirTicketsListActivity activity;

	SortItemClickListener(IAirTicketsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.priceSortMode = position;
		activity.priceComparator.setSortMode(position);
		// Sorting before setFlights hands the adapter a list that is already ordered.
		Collections.sort(activity.filteredFlights, activity.priceComparator);
		// A position above 6 still sorts but keeps the previous label.
		if (position == 0) {
			activity.priceSortText.setText("\u63a8\u8350\u6392\u5e8f");
		} else if (position == 1) {
			activity.priceSortText.setText("\u4ef7\u683c\u4ece\u4f4e\u5230\u9ad8");
		} else if (position == 2) {
			activity.priceSortText.setText("\u8d77\u98de\u4ece\u65e9\u5230\u665a");
		} else if (position == 3) {
			activity.priceSortText.setText("\u8d77\u98de\u4ece\u665a\u5230\u65e9");
		} else if (position == 4) {
			activity.priceSortText.setText("\u5230\u8fbe\u4ece\u65e9\u5230\u665a");
		} else if (position == 5) {
			activity.priceSortText.setText("\u5230\u8fbe\u4ece\u665a\u5230\u65e9");
		} else if (position == 6) {
			activity.priceSortText.setText("\u603b\u65f6\u957f\u4ece\u77ed\u5230\u957f");
		}
		activity.flightAdapter.setFlights(activity.filteredFlights);

		activity.dismissPopup();
	}
}
