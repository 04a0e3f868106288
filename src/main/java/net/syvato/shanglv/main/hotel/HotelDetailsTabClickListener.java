/*
 * On click, each tab in the shared array is returned to the unselected colour and background with
 * zero padding, and then the clicked view alone gets the selected look, so one tab stands out at a
 * time.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.TextView;

import net.syvato.shanglv.R;

/**
 * Tab group whose tabIndex goes into pendingBedFilter; the popup confirm later copies that
 * value into bedFilter.
 */
class HotelDetailsTabClickListener implements View.OnClickListener {
    final HotelDetailsActivity activity;

    /**
     * The tabs of this group. Each tab's listener must share this array so that the loop can clear
     * whichever tab was highlighted before.
     */
    private final TextView[] tabViews;
    /**
     * The value written into the pending bed choice; it should match this tab's position in
     * tabViews.
     */
    private final int tabIndex;

    HotelDetailsTabClickListener(HotelDetailsActivity activity, TextView[] views, int i) {
        this.activity = activity;
        this.tabViews = views;
        this.tabIndex = i;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(activity.getResources().getColor(R.color.main_small));
            tabViews[i].setBackgroundResource(R.color.c222);
            tabViews[i].setPadding(0, 0, 0, 0);
        }

        activity.pendingBedFilter = tabIndex;
        // The cast assumes the clicked view is a TextView; attaching this listener to another view
        // type throws ClassCastException.
        TextView clickedView = (TextView) v;
        clickedView.setTextColor(activity.getResources().getColor(R.color.white));
        v.setBackgroundResource(R.color.main_small);
        v.setPadding(0, 0, 0, 0);
    }
}
