/*
 * Subclassing TypeToken keeps the generic type List of HotelImagesInfo available at runtime, which
 * Gson needs to deserialize a JSON array into that list.
 */
package net.syvato.shanglv.main.hotel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.HotelDetailInfo;

class HotelImageListTypeToken extends TypeToken<List<HotelDetailInfo.HotelImagesInfo>> {
    final HotelDetailsActivity activity;

    HotelImageListTypeToken(HotelDetailsActivity activity) {
        this.activity = activity;
    }
}
