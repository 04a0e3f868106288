/*
 * Closes the insurance dialog from its cancel button without touching insuranceCount, the icon or
 * the label, so nothing InsuranceToggleListener set beforehand is changed.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.PopupWindow;

// PopupCancelListener类作用：取消按钮的监听器
class PopupCancelListener implements View.OnClickListener {
    final InsuranceToggleListener parent;
    private final PopupWindow popupWindow;

    PopupCancelListener(InsuranceToggleListener parent, PopupWindow popupWindow) {
        this.parent = parent;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
