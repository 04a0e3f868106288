/*
 * Click handler on the about screen that dismisses the PopupWindow passed in at construction and
 * does nothing else, leaving the activity open.
 */
package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissAboutAltListener implements View.OnClickListener {
    final AboutJintaiActivity activity;
    private final PopupWindow popupWindow;

    PopupDismissAboutAltListener( AboutJintaiActivity activity, PopupWindow popupWindow ) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick( View view ) {
        popupWindow.dismiss();
    }
}
