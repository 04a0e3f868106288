/*
 * Shows or hides a content section on the air payment method screen. The arrow switches between
 * icon_arrow when the section is open and icon_arrow_down when it is closed.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.syvato.shanglv.R;

class ExpandToggleClickListener implements View.OnClickListener {
    final IAirPayMethodActivity activity;

    private final LinearLayout contentLayout;

    private final ImageView arrowView;

    ExpandToggleClickListener(IAirPayMethodActivity activity, LinearLayout contentLayout, ImageView arrowView) {
        this.activity = activity;
        this.contentLayout = contentLayout;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE counts as open here, so both GONE and INVISIBLE layouts are made VISIBLE on
        // the next click.
        if (contentLayout.getVisibility() == View.VISIBLE) {
            contentLayout.setVisibility(View.GONE);
            arrowView.setBackgroundResource(R.drawable.icon_arrow_down);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            arrowView.setBackgroundResource(R.drawable.icon_arrow);
        }
    }
}
