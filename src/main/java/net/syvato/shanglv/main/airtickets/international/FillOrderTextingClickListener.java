/*
 * Opens ChooseTextingActivity for result, passing the full allUsers list. Request code 2 keeps
 * this result apart from the passenger chooser's code 1 when results return to the fill-order
 * screen.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import net.syvato.shanglv.main.airtickets.domestic.ChooseTextingActivity;

class FillOrderTextingClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    FillOrderTextingClickListener(IFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                ChooseTextingActivity.class);
        intent.putExtra("commonUsers", (Serializable) activity.allUsers);
        activity.startActivityForResult(intent, 2);
    }
}
