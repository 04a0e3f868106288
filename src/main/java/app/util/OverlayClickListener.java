/*
 * Closes the two-wheel popup when its full-screen overlay is tapped, by passing the stored
 * overlay, panel and window to WheelPopupHelper.hidePopup.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class OverlayClickListener implements View.OnClickListener {
    private final Context context;
    private final RelativeLayout overlayLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow popupWindow;

    OverlayClickListener(Context context, RelativeLayout overlayLayout, LinearLayout contentLayout,
                         PopupWindow popupWindow) {
        this.context = context;
        this.overlayLayout = overlayLayout;
        this.contentLayout = contentLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // No selection is reported; only the closing fade and slide run.
        WheelPopupHelper.hidePopup(context, overlayLayout, contentLayout, popupWindow);
    }
}
