/*
 * Opens IYinSiPassengersActivity when the add control is tapped. It starts the screen with no
 * extras and no request code, so nothing comes back to the choosing screen through
 * onActivityResult.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.my.IYinSiPassengersActivity;

class ChoosePassengersAddClickListener implements View.OnClickListener {
    final IChoosePassengersActivity activity;

    ChoosePassengersAddClickListener(IChoosePassengersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, IYinSiPassengersActivity.class);
        activity.startActivity(i);
    }
}
