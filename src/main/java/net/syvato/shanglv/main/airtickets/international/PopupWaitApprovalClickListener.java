/*
 * After dismissing the popup, opens WaitApprovalActivity with no extras and finishes the
 * fill-order screen. Because the screen is finished, pressing back from the approval list does not
 * return to the order form.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import net.syvato.shanglv.main.my.order.WaitApprovalActivity;

class PopupWaitApprovalClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    private final PopupWindow popupWindow;

    PopupWaitApprovalClickListener(IFillOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // No flags are set on the intent, so the approval screen opens as a normal new activity in
        // the current task.
        Intent intent = new Intent(activity, WaitApprovalActivity.class);
        activity.startActivity(intent);
        // finishAnimation 0 closes without the slide-out transition.
        activity.finishAnimation = 0;
        activity.finish();
    }
}
