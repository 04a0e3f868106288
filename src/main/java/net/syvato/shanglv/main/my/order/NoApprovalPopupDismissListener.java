/*
 * Click handler holding one PopupWindow from NoApprovalDetailsActivity. Each click dismisses that
 * popup and leaves the activity's fields untouched.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.PopupWindow;

class NoApprovalPopupDismissListener implements View.OnClickListener {
    private final PopupWindow popup;
    final NoApprovalDetailsActivity activity;

    NoApprovalPopupDismissListener(NoApprovalDetailsActivity activity, PopupWindow popup) {
        this.activity=activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
