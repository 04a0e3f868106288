/*
 * Click handler that calls showWheelPopup with 1 and the activity's current cardTypeIndex, the
 * index CardTypeWheelYinSiListener writes back.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

class PassengerPickYinSiListener implements View.OnClickListener {
    final YinSiPassengersActivity activity;

    PassengerPickYinSiListener( YinSiPassengersActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.showWheelPopup( 1, activity.cardTypeIndex );
    }
}
