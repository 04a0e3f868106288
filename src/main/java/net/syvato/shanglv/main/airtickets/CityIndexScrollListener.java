/*
 * Keeps a floating letter header over the international city list in step with scrolling. List
 * position 0 is an item ahead of the cities, so list position p maps to intlCities index p - 1.
 * The header shows the sort letters of the top city and slides up as the next letter group's first
 * row reaches it. SelectACityActivity.lastIntlFirstVisibleItem holds the previous top row between
 * calls.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import net.syvato.shanglv.main.info.CityInfo;

class CityIndexScrollListener implements OnScrollListener {

	final SelectACityActivity activity;

	CityIndexScrollListener(SelectACityActivity activity) {
		this.activity = activity;
	}

	/**
	 * Scroll state changes have no effect; each case only breaks.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			break;
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// While position 0 is the top row, the header is hidden.
		if (firstVisibleItem == 0) {
			activity.titleLayout.setVisibility(View.GONE);
		} else {

			activity.titleLayout.setVisibility(View.VISIBLE);

			// Only when the top row has changed are the margin reset and the header text set, from
			// the city at index firstVisibleItem - 1, which is the top row.
			if (firstVisibleItem != activity.lastIntlFirstVisibleItem
					&& activity.intlCities.size() > 0) {
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) activity.titleLayout
						.getLayoutParams();
				lp.topMargin = 0;
				activity.titleLayout.setLayoutParams(lp);
				activity.titleCatalog.setText(((CityInfo) activity.intlCities.get(
						firstVisibleItem - 1)).getSortLetters());
			}

			// Index firstVisibleItem is the row just below the top one. If that row opens a new
			// letter group, the header is pushed up by the overlap: with a 40 px header and the
			// top row's bottom at 25 px, topMargin becomes 25 - 40 = -15.
			if (activity.intlCities.size() > firstVisibleItem
					&& ((CityInfo) activity.intlCities.get(firstVisibleItem))
							.isLetterFirst()) {
				View firstView = view.getChildAt(0);
				if (firstView != null) {
					int titleHeight = activity.titleLayout.getHeight();
					int bottom = firstView.getBottom();
					ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) activity.titleLayout
							.getLayoutParams();
					if (bottom < titleHeight) {
						lp.topMargin = bottom - titleHeight;
						activity.titleLayout.setLayoutParams(lp);
					} else {
						// Margins are written back only when they are not already 0, which spares
						// a relayout on scroll frames that change nothing.
						if (lp.topMargin != 0) {
							lp.topMargin = 0;
							activity.titleLayout.setLayoutParams(lp);
						}
					}
				}
			}

			activity.lastIntlFirstVisibleItem = firstVisibleItem;
		}

	}
}
