/*
 * Submits the order through the activity's submitOrder with the arguments "1" and an empty string.
 * The popup is dismissed only after the submit call returns.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.PopupWindow;

class PopupPublicPrivateClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    private final PopupWindow popupWindow;

    PopupPublicPrivateClickListener(IFillOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder("1", "");
        popupWindow.dismiss();
    }
}
