/*
 * Click handler that dismisses the popup window given to its constructor.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener2 implements View.OnClickListener {

    /**
     * The popup must be non-null, because onClick calls dismiss() on it directly.
     */
    PopupDismissListener2(final MoreSpaceActivity activity, final PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
    
    final MoreSpaceActivity activity;
    private final PopupWindow popupWindow;
}
