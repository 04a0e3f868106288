/*
 * Calls the activity's submitOrder with "1" and an empty string, then closes the popup. Because
 * submitOrder runs first, the popup stays open until that call returns.
 */
package net.syvato.shanglv.visa;

import android.view.View;
import android.widget.PopupWindow;

class ResetPopupClickListener implements View.OnClickListener {
    final VisaFillOrderActivity activity;
    private final PopupWindow window;

    ResetPopupClickListener(VisaFillOrderActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }
    @Override
    public void onClick(View v) {
        activity.submitOrder("1", "");
        window.dismiss();
    }
}
