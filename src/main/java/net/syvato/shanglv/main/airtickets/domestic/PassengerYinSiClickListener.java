/*
 * Opens YinSiPassengersActivity when its view is clicked, copying type H from the launching intent
 * when present; unlike the cost-center listeners it leaves ChoosePassengersActivity open.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.my.YinSiPassengersActivity;

class PassengerYinSiClickListener implements View.OnClickListener {
    final ChoosePassengersActivity activity;

    PassengerYinSiClickListener(ChoosePassengersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                YinSiPassengersActivity.class);
        if (activity.getIntent().getStringExtra("type") != null
                && activity.getIntent().getStringExtra("type").equals("H")) {
            intent.putExtra("type", "H");
        }
        // No finish() follows, so going back returns to this screen.
        activity.startActivity(intent);
    }
}
