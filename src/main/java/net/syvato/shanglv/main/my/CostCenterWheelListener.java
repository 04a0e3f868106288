/*
 * Confirm handler for the cost center wheel on the YinGong passenger screen; the code it stores in
 * userInfo is what PassengerSaveListener later checks against costCenterMap before broadcasting
 * the user.
 */
package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.util.StringUtils;
import net.syvato.shanglv.rewriteviews.WheelView;

/**
 * Shows the cost center picked on the wheel, stores the code whose name matches it as the
 * edited user's default cost center, then closes the wheel popup.
 */
class CostCenterWheelListener implements View.OnClickListener {
    final YinGongPassengersActivity activity;
    private final WheelView         wheelView;
    private final RelativeLayout    relativeLayout;
    private final LinearLayout      linearLayout;
    private final PopupWindow       popupWindow;

    CostCenterWheelListener( YinGongPassengersActivity activity, WheelView wheelView, RelativeLayout relativeLayout, LinearLayout linearLayout, PopupWindow popupWindow ) {
        this.activity = activity;
        this.wheelView = wheelView;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick( View view ) {
        activity.costCenterText.setText( wheelView.getSeletedItem() );
        // costCenterMap is searched by value, mapping code to display name: entries with an empty
        // name are skipped. Each key whose name equals the selected text becomes the default code,
        // so with duplicate names the last key iterated wins. With no match the previous code
        // stays.
        for ( String key : activity.costCenterMap.keySet() )
            if ( !StringUtils.isEmpty( activity.costCenterMap.get( key ) ) && activity.costCenterMap.get( key ).equals( wheelView.getSeletedItem() ) ) {
                activity.userInfo.setDefaultCostCenterCode( key );
            }
        activity.hideWheelPopup( relativeLayout, linearLayout, popupWindow );
    }
}
