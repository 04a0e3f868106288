/*
 * Runs the subway picker's closing animation when its cancel text is tapped. The selection is left
 * as it was, and no new request is sent.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class SubwayPopupCancelListener implements View.OnClickListener {

    final SubwayActivity activity;
    private final RelativeLayout layout;
    private final LinearLayout layoutContainer;
    private final PopupWindow window;

    SubwayPopupCancelListener(SubwayActivity activity, RelativeLayout layout, LinearLayout layoutContainer, PopupWindow window) {
        this.activity = activity;
        this.layout = layout;
        this.layoutContainer = layoutContainer;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // The same hidePopup call as a background tap, so cancel behaves like tapping outside.
        activity.hidePopup(layout, layoutContainer, window);
    }
}
