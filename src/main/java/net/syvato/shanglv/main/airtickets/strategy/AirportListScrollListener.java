/*
 * Keeps a section header pinned over ChooseAirportActivity's city list: on each scroll it sets the
 * header text to the section of the first visible row and, when the next section starts on the
 * following row, slides the header up so that row pushes it out. selectedPosition remembers the
 * first visible row between calls.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import net.syvato.shanglv.main.info.CityInfo;

class AirportListScrollListener implements AbsListView.OnScrollListener {

	final ChooseAirportActivity activity;

	AirportListScrollListener(final ChooseAirportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// 当不滚动时
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int section = activity.getSectionForPosition(firstVisibleItem);
		// The start position of the next row's section shows whether the first visible row is the
		// last row of its section.
		int nextSection = activity.getSectionForPosition(firstVisibleItem + 1);
		int nextSecPosition = activity.getPositionForSection(+nextSection);
		// The header text is only rewritten when the first visible row differs from the last call;
		// the top margin is reset to 0 at the same time.
		if (firstVisibleItem != activity.selectedPosition) {
			if ((activity.allCities.size()) > 0) {
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.titleLayout
						.getLayoutParams();
				params.topMargin = 0;
				activity.titleLayout.setLayoutParams(params);
				activity.catalogText
						.setText(activity
								.mapHotCityName(((CityInfo) activity.allCities.get(
										activity.getPositionForSection(section)))
										.getSortLetters()));
				activity.catalogText.setVisibility(View.VISIBLE);
			} else {
				activity.catalogText.setVisibility(View.GONE);
			}
		}
		if (nextSecPosition == firstVisibleItem + 1) {
			View childView = view.getChildAt(0);
			if (childView != null) {
				int titleHeight = activity.titleLayout.getHeight();
				int bottom = childView.getBottom();
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.titleLayout
						.getLayoutParams();
				if (bottom < titleHeight) {
					// Example: a header 40 px high and a first child bottom of 25 px give a top
					// margin of -15, moving the header up by 15.
					float pushedDistance = bottom - titleHeight;
					params.topMargin = (int) pushedDistance;
					activity.titleLayout.setLayoutParams(params);
				} else {
					if (params.topMargin != 0) {
						params.topMargin = 0;
						activity.titleLayout.setLayoutParams(params);
					}
				}
			}
		}
		activity.selectedPosition = firstVisibleItem;
	}

}
