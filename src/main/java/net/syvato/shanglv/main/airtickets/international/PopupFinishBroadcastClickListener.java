/*
 * Dismisses the popup and sends a broadcast with the app's finish action, so any receivers
 * registered for it can close. It then finishes the fill-order screen itself.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class PopupFinishBroadcastClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    private final PopupWindow popupWindow;

    PopupFinishBroadcastClickListener(IFillOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // The intent carries only the action, with no extras and no explicit target.
        Intent intent1 = new Intent();
        intent1.setAction("com.jintai.finish");
        activity.sendBroadcast(intent1);
        activity.finish();
    }
}
