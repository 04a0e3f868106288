/*
 * Same behavior as the alternate about listener: the click closes only the PopupWindow given at
 * construction, and the about activity itself stays open and unchanged.
 */
package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses the supplied popup.
 */
class PopupDismissAboutListener implements View.OnClickListener {
    final AboutJintaiActivity activity;
    private final PopupWindow popupWindow;

    PopupDismissAboutListener( AboutJintaiActivity activity, PopupWindow popupWindow ) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick( View view ) {
        popupWindow.dismiss();
    }
}
