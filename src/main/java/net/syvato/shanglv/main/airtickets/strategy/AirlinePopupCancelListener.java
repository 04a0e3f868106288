/*
 * Closes the airline screen's picker popup when its cancel text is tapped. The background layer,
 * the content container and the window are stored when the listener is built.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class AirlinePopupCancelListener implements View.OnClickListener {

    final AirlineInformationActivity activity;
    private final RelativeLayout layout;
    private final LinearLayout layoutContainer;
    private final PopupWindow window;

    AirlinePopupCancelListener(AirlineInformationActivity activity, RelativeLayout layout, LinearLayout layoutContainer, PopupWindow window) {
        this.activity = activity;
        this.layout = layout;
        this.layoutContainer = layoutContainer;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // This delegates to the same activity method as the background listener, so the popup's
        // closing logic lives in one place.
        activity.dismissPopup(layout, layoutContainer, window);
    }
}
