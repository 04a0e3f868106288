/*
 * Opens PassengerCbActivity for a hotel order. It passes passengerInfo as a string under
 * "passenger", read at click time, so the receiver gets text rather than the object.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.my.order.PassengerCbActivity;

/**
 * 乘客信息监听器
 *
 */
class HotelPassengerClickListener implements View.OnClickListener {
    final HotelOrderDetailActivity activity;

    HotelPassengerClickListener(HotelOrderDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PassengerCbActivity.class);
        intent.putExtra("passenger", activity.passengerInfo.toString());
        activity.startActivity(intent);
    }
}
