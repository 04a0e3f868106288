/*
 * Toggles the details section of the payment-method page and keeps the arrow icon in step. A
 * visible section becomes GONE with the down arrow, and any other state becomes VISIBLE with the
 * plain arrow.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.syvato.shanglv.R;

/**
 * 切换布局监听器
 */
class ToggleLayoutListener implements View.OnClickListener {
    final AirPayMethodActivity activity;
    private final LinearLayout detailsLayout;

    private final ImageView arrowView;

    ToggleLayoutListener(AirPayMethodActivity activity, LinearLayout detailsLayout, ImageView arrowView) {
        this.activity = activity;
        this.detailsLayout = detailsLayout;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View view) {
        // 如果布局当前可见，则隐藏; 否则显示
        if (detailsLayout.getVisibility() == View.VISIBLE) {
            // 隐藏布局
            detailsLayout.setVisibility(View.GONE);
            arrowView.setBackgroundResource(R.drawable.icon_arrow_down);
        } else {
            // 显示布局
            detailsLayout.setVisibility(View.VISIBLE);
            // INVISIBLE also counts as hidden here, so a section left INVISIBLE opens on the first
            // click.
            arrowView.setBackgroundResource(R.drawable.icon_arrow);
        }
    }
}
