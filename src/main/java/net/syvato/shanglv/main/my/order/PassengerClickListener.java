/*
 * Opens PassengerCbActivity from OrderDetailActivity. It passes passengerJsonArray as JSON text
 * under "passenger", read at click time so later changes to the array are included.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.my.order.PassengerCbActivity;

class PassengerClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    PassengerClickListener(OrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PassengerCbActivity.class);
        intent.putExtra("passenger", activity.passengerJsonArray.toString());
        activity.startActivity(intent);
    }
}
