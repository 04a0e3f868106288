/*
 * Dismisses the popup first and then finishes the fill-order screen, so the window is already
 * closed when the activity finishes.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissFinishClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    private final PopupWindow popupWindow;

    PopupDismissFinishClickListener(IFillOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        activity.finish();
    }
}
