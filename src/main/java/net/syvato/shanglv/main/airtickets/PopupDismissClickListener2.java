/*
 * Click handler for the query fragment that dismisses the popup window passed in at construction.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener2 implements View.OnClickListener {
    private final PopupWindow popupWindow;
    final QueryFragment fragment;

    PopupDismissClickListener2(QueryFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Closes the popup directly, not through hideWheelPicker.
        popupWindow.dismiss();
    }
}
