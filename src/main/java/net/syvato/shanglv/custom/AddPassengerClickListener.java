/*
 * Opens YinSiPassengersActivity when the add-passenger view is tapped, and passes on the "type"
 * extra only when ChoosePassengerActivity was launched with "T".
 */
package net.syvato.shanglv.custom;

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
        // The null check comes first, so a missing extra skips the flag instead of failing on
        // equals.
        if (activity.getIntent().getStringExtra("type") != null
                && activity.getIntent().getStringExtra("type").equals("T")) {
            intent.putExtra("type", "T");
        }
        activity.startActivity(intent);
    }
}
