/*
 * Opens the hotel order screen for the room last stored in the activity's roomInfo. It packs the
 * hotel, the detail and room objects, and the incoming TravelType extra into the intent's bundle.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class HotelBookingClickListener implements View.OnClickListener {
    final HotelDetailsActivity activity;

    HotelBookingClickListener(HotelDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HotelOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("hotelinfo", activity.hotelInfo);
        bundle.putSerializable("detailInfo", activity.hotelDetailInfo.getHotelInformationInfo());
        // roomInfo is set by HotelRoomItemClickListener when a room row is tapped, so this button
        // books the room that was tapped last.
        bundle.putSerializable("roomInfo", activity.roomInfo);
        bundle.putSerializable("TravelType", activity.getIntent().getStringExtra("TravelType"));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
