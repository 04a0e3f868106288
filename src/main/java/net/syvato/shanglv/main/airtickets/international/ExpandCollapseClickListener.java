/*
 * Expands or collapses one section of the fill-order screen on each click, keeping the arrow image
 * in step with the content layout's visibility.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.syvato.shanglv.R;

class ExpandCollapseClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    private final LinearLayout contentLayout;

    private final ImageView arrowView;

    ExpandCollapseClickListener(IFillOrderActivity activity, LinearLayout contentLayout, ImageView arrowView) {
        this.activity = activity;
        this.contentLayout = contentLayout;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        // The test is against GONE. GONE becomes VISIBLE with arrow_a_time, while VISIBLE or
        // INVISIBLE becomes GONE with arrow_b_time.
        if (contentLayout.getVisibility() == View.GONE) {
            contentLayout.setVisibility(View.VISIBLE);
            arrowView
                    .setBackgroundResource(R.drawable.arrow_a_time);
        } else {
            contentLayout.setVisibility(View.GONE);
            arrowView
                    .setBackgroundResource(R.drawable.arrow_b_time);
        }
    }
}
