/*
 * Starts the order screen when the room adapter reports a reserve tap. It sends the same
 * hotelinfo, detailInfo, roomInfo and TravelType extras as the booking button, but takes the room
 * straight from the adapter position instead of the stored roomInfo.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.os.Bundle;

import app.adapter2.HotelRoomAdapter;

import net.syvato.shanglv.main.info.HotelDetailInfo;

class HotelRoomSelectCallback implements HotelRoomAdapter.OnReserveListener {
    final HotelDetailsActivity activity;

    HotelRoomSelectCallback(HotelDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReserve(int position) {
        // Unlike the item-click path, this leaves activity.roomInfo unchanged.
        Intent intent = new Intent(activity, HotelOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("hotelinfo", activity.hotelInfo);
        bundle.putSerializable("detailInfo", activity.hotelDetailInfo.getHotelInformationInfo());
        // position indexes the rooms the adapter shows (the filtered list), with no offset.
        bundle.putSerializable("roomInfo", (HotelDetailInfo.HotelRoomInfo) activity.roomAdapter.getItem(position));
        bundle.putSerializable("TravelType", activity.getIntent().getStringExtra("TravelType"));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
