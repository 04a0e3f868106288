/*
 * Applies the price and star filter. It turns the selected star options into a comma-separated
 * level string and reads both seekbar cursors as price indexes. It writes both filters into the
 * search criteria, toggles the filter indicator, reloads from page 1 and closes the popup.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.LinearLayout;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.RangeSeekbar;

class HotelListPriceFilterListener implements View.OnClickListener {
	final HotelListActivity activity;
	private final RangeSeekbar seekbar;
	private final LinearLayout[] layouts;

	HotelListPriceFilterListener(HotelListActivity activity, LinearLayout[] starLayouts, RangeSeekbar seekbar) {
		this.activity = activity;
		this.layouts = starLayouts;
		this.seekbar = seekbar;
	}

	public void onClick(View v) {
		String starLevel = "";

		activity.starIndexFrom.clear();
		// Tags are read in index order, so starIndexFrom is ascending and no-limit (0) comes
		// first.
		for (int i = 0; i < layouts.length; i++) {
			// Every layout must carry a Boolean tag; a null tag would fail on unboxing.
			if ((Boolean) layouts[i].getTag()) {
				activity.starIndexFrom.add(i);
			}
		}
		for (int i = 0; i < activity.starIndexFrom.size(); i++) {
			if (activity.starIndexFrom.get(i) == 0) {// 不限
				starLevel = "";
				break;
			} else if (activity.starIndexFrom.get(i) == 1) { // 无星级
				starLevel += "0,";
			} else {
				// Indexes 2 and up become star level index+1. For example, selections [1,3,4]
				// build "0,4,5," before the trailing comma is cut, and any selection containing 0
				// gives "".
				starLevel += (activity.starIndexFrom.get(i) + 1) + ",";
			}
		}
		if (starLevel.length() > 0) {// 去掉末尾的逗号
			starLevel = starLevel.substring(0, starLevel.length() - 1);
		}

		activity.searchCriteria.setStarLevel(starLevel);
		activity.priceMinIndex = seekbar.getLeftCursorIndex();
		activity.priceMaxIndex = seekbar.getRightCursorIndex();
		String[] priceRange = activity.getResources().getStringArray(R.array.price_choose_nomoneytag);
		// The indicator is hidden only for the full price range with no star limit; any narrower
		// cursor or star choice shows it.
		if (activity.priceMinIndex == 0 && activity.priceMaxIndex == (priceRange.length - 1) && "".equals(starLevel)) {
			activity.priceStarView.setVisibility(View.GONE);
		} else {
			activity.priceStarView.setVisibility(View.VISIBLE);
		}

		// The price range is sent as "min-max" using the array entries at the two cursor indexes.
		activity.searchCriteria.setPriceRange(priceRange[activity.priceMinIndex] + "-" + priceRange[activity.priceMaxIndex]);
		activity.currentPage = 1;
		activity.requestHotelList();
		activity.dismissPopup();
	}
}
