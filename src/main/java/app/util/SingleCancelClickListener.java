/*
 * Closes the single-wheel popup from its cancel button, running the shared closing animations in
 * WheelPopupHelper.hidePopup on the stored views.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class SingleCancelClickListener implements View.OnClickListener {
    private final Context context;
    private final RelativeLayout overlayLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow popupWindow;

    SingleCancelClickListener(Context context, RelativeLayout overlayLayout, LinearLayout contentLayout,
                              PopupWindow popupWindow) {
        this.context = context;
        this.overlayLayout = overlayLayout;
        this.contentLayout = contentLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Nothing is reported to any callback; the popup only animates closed.
        WheelPopupHelper.hidePopup(context, overlayLayout, contentLayout, popupWindow);
    }
}
