/*
 * Passes the link text captured at construction to the explain screen's phone popup when clicked,
 * so each link needs its own listener instance.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class HotelExplainLinkClickListener implements View.OnClickListener {
    final HotelExplainActivity activity;
    private final String linkUrl;

    HotelExplainLinkClickListener(HotelExplainActivity activity, String linkUrl) {
        this.activity = activity;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onClick(View v) {
        activity.showPhonePopup(linkUrl);
    }
}
