package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 * Click handler that only closes the wheel popup through hideWheelPopup. It passes the layouts and
 * popup given at construction; nothing is read from the clicked view.
 */
class PopupToggleListener implements View.OnClickListener {
    final YinGongPassengersActivity activity;
    private final RelativeLayout    relativeLayout;
    private final LinearLayout      linearLayout;
    private final PopupWindow       popupWindow;

    PopupToggleListener( YinGongPassengersActivity activity, RelativeLayout relativeLayout, LinearLayout linearLayout, PopupWindow popupWindow ) {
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
