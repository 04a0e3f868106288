/*
 * Scroll listener for the domestic city list that drives a floating letter header. It hides the
 * header while the list's top header row is visible. Otherwise it labels the header with the
 * capital letters of the first visible city. When the next city starts a new letter group, it
 * slides the header up by the overlap. selectedDomPosition, shared with the activity, remembers
 * the last first row.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

class CityListScrollListener implements AbsListView.OnScrollListener {

    CityListScrollListener(SelectAHotelCityActivity activity) {
        this.activity = activity;
    }

    final SelectAHotelCityActivity activity;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll state changes are received but every branch is empty.
        switch (scrollState) {
        case SCROLL_STATE_FLING:
            break;
        case SCROLL_STATE_IDLE:
            break;
        case SCROLL_STATE_TOUCH_SCROLL:
            break;
        default:
            break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // At position 0 the list's own top row is showing, so the floating header is hidden.
        if (firstVisibleItem == 0) {
            activity.titleLayout.setVisibility(View.GONE);
        } else {
            activity.titleLayout.setVisibility(View.VISIBLE);
            // The label and margin are reset only when the first visible row changes, avoiding a
            // relayout on every scroll callback.
            if ((firstVisibleItem != activity.selectedDomPosition)
                    && (activity.domCities.size() > 0)) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) activity.titleLayout
                        .getLayoutParams();
                lp.topMargin = 0;
                activity.titleLayout.setLayoutParams(lp);
                // List positions are one ahead of domCities indexes because of the header row, so
                // firstVisibleItem - 1 is the city in the first visible row.
                activity.catalogView.setText(activity.domCities
                        .get(firstVisibleItem - 1).getCapitalLetters());
            }

            // With the one-row offset, domCities index firstVisibleItem is the city just below the
            // first visible row. The size check guards that lookup at the list end.
            if (activity.domCities.size() > firstVisibleItem) {
                if (activity.domCities.get(firstVisibleItem).isLetterFirst()) {
                    View firstVisibleItemView = view.getChildAt(0);
                    if (firstVisibleItemView != null) {
                        int titleHeight = activity.titleLayout.getHeight();
                        int bottom = firstVisibleItemView.getBottom();
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) activity.titleLayout
                                .getLayoutParams();
                        // A negative top margin makes the next group push the header up. For
                        // example, with a header height of 40 and a first-row bottom of 25, the
                        // margin becomes -15 and the header slides up 15 pixels.
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            lp.topMargin = (int) pushedDistance;
                            activity.titleLayout.setLayoutParams(lp);
                        } else {
                            // The margin is reset only if it is not already zero, so no extra
                            // layout pass is requested.
                            if (lp.topMargin != 0) {
                                lp.topMargin = 0;
                                activity.titleLayout.setLayoutParams(lp);
                            }
                        }
                    }
                }
            }
            // The stored position is compared on the next callback to detect a change of first
            // row.
            activity.selectedDomPosition = firstVisibleItem;
        }
    }
}
