package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 * Same behaviour as PopupToggleListener: it closes the wheel popup through hideWheelPopup with the
 * layouts and popup given at construction.
 */
class PopupToggleSecondListener implements View.OnClickListener {
    final YinGongPassengersActivity activity;
    private final RelativeLayout    relativeLayout;
    private final LinearLayout      linearLayout;
    private final PopupWindow       popupWindow;

    PopupToggleSecondListener( YinGongPassengersActivity activity, RelativeLayout relativeLayout, LinearLayout linearLayout, PopupWindow popupWindow ) {
        this.activity = activity;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick( View view ) {
        activity.hideWheelPopup( relativeLayout, linearLayout, popupWindow );
    }
}
