/*
 * Click handler bound to one PopupWindow from NoApprovalDetailsActivity. A click dismisses that
 * popup and changes nothing on the activity.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.PopupWindow;

class NoApprovalPopupCloseListener implements View.OnClickListener {
    private final PopupWindow popup;
    final NoApprovalDetailsActivity activity;

    NoApprovalPopupCloseListener(NoApprovalDetailsActivity activity, PopupWindow popup) {
        this.activity=activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
