/*
 * Click handler that calls addTraveler only when showNetworkPrompt returns true; on false this
 * listener does nothing further.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

/**
 * Runs the activity's addTraveler once showNetworkPrompt passes.
 */
class ValidateAndSubmitListener implements View.OnClickListener {
    final YinSiPassengersActivity activity;

    ValidateAndSubmitListener( YinSiPassengersActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        if ( activity.showNetworkPrompt() ) {
            activity.addTraveler();
        }
    }
}
