package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 * Same as PopupToggleYinSiListener: it only hands the stored layouts and popup to hideWheelPopup,
 * so the popup closes without a selection.
 */
class PopupToggleYinSiAltListener implements View.OnClickListener {
    final YinSiPassengersActivity activity;
    private final RelativeLayout  relativeLayout;
    private final LinearLayout    linearLayout;
    private final PopupWindow     popupWindow;

    PopupToggleYinSiAltListener( YinSiPassengersActivity activity, RelativeLayout relativeLayout, LinearLayout linearLayout, PopupWindow popupWindow ) {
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
