/*
 * Handles taps on the room list. It stores the tapped room in the activity's roomInfo, shows a
 * popup anchored to the row and sends an M_GetHotelRooms_1_0 request carrying the hotel, room,
 * product and stay dates.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.AdapterView;

import net.syvato.shanglv.main.info.HotelDetailInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.Logger;

class HotelRoomItemClickListener implements AdapterView.OnItemClickListener {
    final HotelDetailsActivity activity;
    private final HotelDetailInfo.HotelInformationInfo hotelInfo;

    HotelRoomItemClickListener(HotelDetailsActivity activity, HotelDetailInfo.HotelInformationInfo hotelInfo) {
        this.activity = activity;
        this.hotelInfo = hotelInfo;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 maps to no room. The other positions shift down by one, so position 3 reads
        // adapter item 2.
        if (position != 0) {
            activity.roomInfo = (HotelDetailInfo.HotelRoomInfo) activity.roomAdapter.getItem(position - 1);
            try {
                JSONObject requestData = new JSONObject();
                requestData.put("xmlrootnode", "M_GetHotelRooms_1_0");
                // The hotel ID comes from the info captured at construction, while the check-in
                // and check-out dates come from the activity's hotelInfo, so both need to describe
                // the same stay.
                requestData.put("HotelID", hotelInfo.getHotelID());
                requestData.put("RoomID", activity.roomInfo.getRoomID());
                requestData.put("ProductID", activity.roomInfo.getProductID());
                requestData.put("CheckInDate", activity.hotelInfo.getArrivalDate());
                requestData.put("CheckOutDate", activity.hotelInfo.getDepartureDate());
                // showPop runs before sendRequest, so the popup appears whatever happens to the
                // request afterwards.
                activity.showPop(view);
                activity.getApiClient().sendRequest(activity, requestData);
            } catch (JSONException ex) {
                Logger.log(ex.toString());
            }
        }
    }
}
