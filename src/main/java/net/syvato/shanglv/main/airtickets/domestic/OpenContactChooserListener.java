/*
 * Opens ChooseTextingActivity for a result with request code 2 and passes allPassengers as
 * "commonUsers". The cast needs the list object to be Serializable; otherwise it throws
 * ClassCastException.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class OpenContactChooserListener implements View.OnClickListener {
    final FillOrderActivity activity;

    OpenContactChooserListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                ChooseTextingActivity.class);
        intent.putExtra("commonUsers",
                (Serializable) activity.allPassengers);
        activity.startActivityForResult(intent, 2);
    }
}
