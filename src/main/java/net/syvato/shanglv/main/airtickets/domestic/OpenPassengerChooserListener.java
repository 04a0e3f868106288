/*
 * Opens ChoosePassengersActivity for a result with request code 1. It passes only the
 * non-cost-center users as "commonUsers", along with the order's PublicOrPriveate value. Code 1
 * lets the result be told apart from the contact chooser's code 2.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 打开乘机人选择页面
 */
class OpenPassengerChooserListener implements View.OnClickListener {
    final FillOrderActivity activity;

    OpenPassengerChooserListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                ChoosePassengersActivity.class);
        intent.putExtra("commonUsers",
                (Serializable) activity.noCostCenterUsers);
        intent.putExtra("PublicOrPriveate",
                activity.orderFieldsInfo.getPublicOrPriveate());
        activity.startActivityForResult(intent, 1);
    }
}
