/*
 * On click, it only dismisses the popup window supplied to the constructor. No order action,
 * navigation or broadcast follows the dismissal.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissAltClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    private final PopupWindow popupWindow;

    PopupDismissAltClickListener(IFillOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
