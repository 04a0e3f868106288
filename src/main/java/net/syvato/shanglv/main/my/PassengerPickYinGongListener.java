/*
 * Click handler that opens the activity's wheel picker via showWheelPicker with 1 and the
 * activity's current cardTypeIndex.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class PassengerPickYinGongListener implements View.OnClickListener {
    final IYinGongPassengersActivity activity;

    PassengerPickYinGongListener( IYinGongPassengersActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.showWheelPicker( 1, activity.cardTypeIndex );
    }
}
