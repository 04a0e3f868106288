/*
 * Close handler for the marker popup that forwards the two layouts and the popup window captured
 * at construction to MarkerActivity.dismissPopup.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class PopupDismissClickListener implements View.OnClickListener {

    PopupDismissClickListener(MarkerActivity activity, RelativeLayout relativeLayout,
            LinearLayout linearLayout, PopupWindow popupWindow) {
        this.activity = activity;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.popupWindow = popupWindow;
    }

    private final MarkerActivity activity;

    private final RelativeLayout relativeLayout;

    private final LinearLayout linearLayout;

    private final PopupWindow popupWindow;

    @Override
    public void onClick(View v) {
        // The same view references are passed on each click, so one listener always closes the
        // popup it was built with.
        activity.dismissPopup(relativeLayout, linearLayout, popupWindow);
    }
}
