/*
 * Cancel handler for a wheel picker: it hides the picker through the fragment without touching any
 * selection field.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class PopupCancelClickListener implements View.OnClickListener {
    private final RelativeLayout relativeLayout;
    private final LinearLayout linearLayout;
    private final PopupWindow popupWindow;
    final QueryFragment fragment;

    PopupCancelClickListener(QueryFragment fragment, RelativeLayout relativeLayout, LinearLayout linearLayout,
                             PopupWindow popupWindow) {
        this.fragment = fragment;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // hideWheelPicker receives the layouts and popup captured at construction, the same kind
        // of call the wheel confirm handlers make.
        fragment.hideWheelPicker(relativeLayout, linearLayout, popupWindow);
    }
}
