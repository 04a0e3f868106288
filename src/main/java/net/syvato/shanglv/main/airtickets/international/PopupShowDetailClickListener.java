/*
 * Dismisses the popup, then calls showPop with the tapped view, and then calls queryOrderCheckType
 * on the fill-order screen, in that order.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.PopupWindow;

class PopupShowDetailClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    private final PopupWindow popupWindow;

    PopupShowDetailClickListener(IFillOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        activity.showPop(v);
        activity.queryOrderCheckType();
    }
}
