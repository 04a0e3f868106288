/*
 * Same behavior as the alternate basic information listener: a click closes only the PopupWindow
 * given at construction, and the screen stays open.
 */
package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissBasicInfoListener implements View.OnClickListener {
    final BasicInformation activity;
    private final PopupWindow popupWindow;

    PopupDismissBasicInfoListener( BasicInformation activity, PopupWindow popupWindow ) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick( View view ) {
        popupWindow.dismiss();
    }
}
