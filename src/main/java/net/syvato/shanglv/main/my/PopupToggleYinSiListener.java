package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 * Closes the wheel popup through the activity's hideWheelPopup, using the layouts and popup
 * supplied at construction; no field on the activity changes.
 */
class PopupToggleYinSiListener implements View.OnClickListener {
    final YinSiPassengersActivity activity;
    private final RelativeLayout  relativeLayout;
    private final LinearLayout    linearLayout;
    private final PopupWindow     popupWindow;

    PopupToggleYinSiListener( YinSiPassengersActivity activity, RelativeLayout relativeLayout, LinearLayout linearLayout, PopupWindow popupWindow ) {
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
