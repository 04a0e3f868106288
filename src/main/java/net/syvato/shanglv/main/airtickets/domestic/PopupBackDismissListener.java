/*
 * Closes the insurance dialog when its full-screen container is tapped, leaving insuranceCount,
 * the icon and the label unchanged, unlike InsuranceConfirmListener.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.PopupWindow;

class PopupBackDismissListener implements View.OnClickListener {
    final InsuranceToggleListener parent;
    private final PopupWindow popupWindow;

    PopupBackDismissListener(InsuranceToggleListener parent, PopupWindow popupWindow) {
        this.parent = parent;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
