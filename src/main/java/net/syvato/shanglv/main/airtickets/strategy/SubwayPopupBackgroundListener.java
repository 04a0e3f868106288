/*
 * Runs the subway picker's closing animation when its dimmed background is tapped. The three views
 * given at construction are passed to hidePopup on the activity.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class SubwayPopupBackgroundListener implements View.OnClickListener {

    final SubwayActivity activity;
    private final RelativeLayout layout;
    private final LinearLayout layoutContainer;
    private final PopupWindow window;

    SubwayPopupBackgroundListener(SubwayActivity activity, RelativeLayout layout, LinearLayout layoutContainer, PopupWindow window) {
        this.activity = activity;
        this.layout = layout;
        this.layoutContainer = layoutContainer;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // The window stays open here, because hidePopup only starts the fade-out and slide-out
        // animations.
        activity.hidePopup(layout, layoutContainer, window);
    }
}
