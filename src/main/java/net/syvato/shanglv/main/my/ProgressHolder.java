package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 * Click listener that passes its layouts and popup back to the activity so the wheel popup
 * hide animation runs on them. It keeps no state of its own.
 */
class ProgressHolder implements View.OnClickListener {

    final IYinGongPassengersActivity activity;
    private final RelativeLayout parentLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow popupWindow;

    ProgressHolder(IYinGongPassengersActivity activity, RelativeLayout parentLayout, LinearLayout contentLayout, PopupWindow popupWindow) {
        this.activity = activity;
        this.parentLayout = parentLayout;
        this.contentLayout = contentLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        activity.hideWheelPicker(parentLayout, contentLayout, popupWindow);
    }
}
