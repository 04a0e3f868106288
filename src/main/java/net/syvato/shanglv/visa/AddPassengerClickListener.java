/*
 * Starts YinSiPassengersActivity from the passenger chooser with a "type" extra of "Q". The
 * chooser is not finished, so it stays underneath and is shown again when that screen closes.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.my.YinSiPassengersActivity;

class AddPassengerClickListener implements View.OnClickListener {
    final ChoosePassengerActivity activity;

    AddPassengerClickListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, YinSiPassengersActivity.class);
        intent.putExtra("type", "Q");
        activity.startActivity(intent);
    }
}
