/*
 * Starts the passenger choosing screen for result with request code 1. It passes the current
 * noCostCenterUsers list and the outbound flight's public-or-private value.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class FillOrderChoosePassengersClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    FillOrderChoosePassengersClickListener(IFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                IChoosePassengersActivity.class);
        // The cast to Serializable throws ClassCastException if the list's concrete type does not
        // implement it.
        intent.putExtra("commonUsers", (Serializable) activity.noCostCenterUsers);
        intent.putExtra("PublicOrPriveate",
                activity.goFlightInfo.getPublicOrPrivate());
        activity.startActivityForResult(intent, 1);

    }
}
