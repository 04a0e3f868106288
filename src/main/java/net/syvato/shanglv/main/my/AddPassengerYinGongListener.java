/*
 * Click handler that calls the activity's showWheelPicker with 2 and 0, differing from the
 * alternate listener only in the first argument.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class AddPassengerYinGongListener implements View.OnClickListener {
    final IYinGongPassengersActivity activity;

    AddPassengerYinGongListener( IYinGongPassengersActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.showWheelPicker( 2, 0 );
    }
}
