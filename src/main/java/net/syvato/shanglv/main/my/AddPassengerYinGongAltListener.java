/*
 * Click handler that opens the activity's wheel picker by calling showWheelPicker with 3 and 0;
 * the clicked view is not read.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class AddPassengerYinGongAltListener implements View.OnClickListener {
    final IYinGongPassengersActivity activity;

    AddPassengerYinGongAltListener( IYinGongPassengersActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.showWheelPicker( 3, 0 );
    }
}
