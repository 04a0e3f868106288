/*
 * Toggles a content section on the pay-method screen: a visible section is hidden and its arrow
 * set to icon_arrow_down, while a hidden one is shown with icon_arrow.
 */
package net.syvato.shanglv.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.syvato.shanglv.R;

/**
 * 切换展开/收起监听器
 */
class ToggleExpandClickListener implements View.OnClickListener {
    final TrainPayMethodActivity activity;
    private final LinearLayout contentLayout;
    private final ImageView arrowView;

    ToggleExpandClickListener(TrainPayMethodActivity activity, LinearLayout contentLayout, ImageView arrowView) {
        this.activity = activity;
        this.contentLayout = contentLayout;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and is shown on
        // click.
        if(contentLayout.getVisibility() == View.VISIBLE) {
            contentLayout.setVisibility(View.GONE);
            arrowView.setBackgroundResource(R.drawable.icon_arrow_down);
        }else {
            contentLayout.setVisibility(View.VISIBLE);
            arrowView.setBackgroundResource(R.drawable.icon_arrow);
        }
    }
}
