/*
 * Applies the sort option at the tapped position. It stores the index, fills the sort labels from
 * the comma-separated hotel_sorting_array entry, and maps the position to sort codes. It writes
 * those codes into the search criteria, reloads from page 1 and closes the popup.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.AdapterView;

import net.syvato.shanglv.R;

class HotelListSortListener implements AdapterView.OnItemClickListener {
	final HotelListActivity activity;

	HotelListSortListener(HotelListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		activity.sortIndex = position;
		String sortBy = "";
		String sortType = "";
		String[] sortingArray = activity.getResources().getStringArray(R.array.hotel_sorting_array);
		// Position 0 uses only the first part; every other entry needs at least three
		// comma-separated parts for buff[1] and buff[2].
		String[] buff = sortingArray[position].split(",");
		activity.priceSortedView.setText(buff[0]);
		if (position == 0) {// 没有排序
			activity.priceArrowView.setVisibility(View.GONE);
			activity.priceSortedView1.setVisibility(View.GONE);
			activity.priceSortedView2.setVisibility(View.GONE);
		} else {
			activity.priceSortedView1.setText(buff[1]);
			activity.priceSortedView2.setText(buff[2]);
			activity.priceArrowView.setVisibility(View.VISIBLE);
			activity.priceSortedView1.setVisibility(View.VISIBLE);
			activity.priceSortedView2.setVisibility(View.VISIBLE);
		}
		// Positions map to (sortBy, sortType) as 1 D/A, 2 P/A, 3 P/D, 4 S/D, 5 S/A and 6 G/D;
		// position 0, or any position past 6, sends two empty strings.
		if (position == 0) {
			sortBy = "";
			sortType = "";
		} else if (position == 1) {// 距离
			sortBy = "D";
			sortType = "A";
		} else if (position == 2) {// 价格
			sortBy = "P";
			sortType = "A";
		} else if (position == 3) {// 价格
			sortBy = "P";
			sortType = "D";
		} else if (position == 4) {// 星级
			sortBy = "S";
			sortType = "D";
		} else if (position == 5) {// 星级
			sortBy = "S";
			sortType = "A";
		} else if (position == 6) {
			sortBy = "G";
			sortType = "D";
		}
		activity.searchCriteria.setSortBy(sortBy);
		activity.searchCriteria.setSortType(sortType);
		activity.currentPage = 1;
		activity.requestHotelList();
		activity.dismissPopup();
	}
}
