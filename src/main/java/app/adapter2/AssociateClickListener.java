/*
 * Click handler for a trip row's associate button: it hands that row's TripFlightInfo to the
 * TripAdapter's associate listener.
 */
package app.adapter2;

import android.view.View;

import net.syvato.shanglv.main.info.TripFlightInfo;

class AssociateClickListener implements android.view.View.OnClickListener {

    private final TripFlightInfo trip;
    final TripAdapter adapter;

    AssociateClickListener(TripAdapter adapter, TripFlightInfo trip) {
        this.adapter = adapter;
        this.trip = trip;
    }

    @Override
    public void onClick(View v) {
        // Needs setAssociateListener to have been called first; the field starts null.
        adapter.associateListener.onAssociate(trip);
    }
}
