/*
 * Subclassing TypeToken keeps the generic type List of HotelRoomInfo available at runtime so that
 * Gson can deserialize a JSON array into that list.
 */
package net.syvato.shanglv.main.hotel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.HotelDetailInfo;

class HotelRoomListTypeToken extends TypeToken<List<HotelDetailInfo.HotelRoomInfo>> {
    final HotelDetailsActivity activity;

    HotelRoomListTypeToken(HotelDetailsActivity activity) {
        this.activity = activity;
    }
}
