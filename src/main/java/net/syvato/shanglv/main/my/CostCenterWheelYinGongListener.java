/*
 * Confirm handler for the cost center wheel on IYinGongPassengersActivity: it shows the selected
 * name in costCenterText, stores the matching code in userInfo and closes the picker through
 * hideWheelPicker.
 */
package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.util.StringUtils;
import net.syvato.shanglv.rewriteviews.WheelView;

class CostCenterWheelYinGongListener implements View.OnClickListener {
    final IYinGongPassengersActivity activity;
    private final WheelView          wheelView;
    private final RelativeLayout     relativeLayout;
    private final LinearLayout       linearLayout;
    private final PopupWindow        popupWindow;

    CostCenterWheelYinGongListener( IYinGongPassengersActivity activity, WheelView wheelView, RelativeLayout relativeLayout, LinearLayout linearLayout,
            PopupWindow popupWindow ) {
        this.activity = activity;
        this.wheelView = wheelView;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick( View view ) {
        activity.costCenterText.setText( wheelView.getSeletedItem() );
        // costCenters is searched by value: each non-empty name equal to the selection sets its
        // key as the default code, so with duplicate names the last key iterated wins and with no
        // match the old code remains.
        for ( String key : activity.costCenters.keySet() )
            if ( !StringUtils.isEmpty( activity.costCenters.get( key ) ) && activity.costCenters.get( key ).equals( wheelView.getSeletedItem() ) ) {
                activity.userInfo.setDefaultCostCenterCode( key );
            }
        activity.hideWheelPicker( relativeLayout, linearLayout, popupWindow );
    }
}
