/*
 * Gson type token for List<HotelCityInfo>. Subclassing TypeToken keeps the generic type at
 * runtime, so Gson can read a JSON array into typed city objects. The activity reference it stores
 * is not read here.
 */
package net.syvato.shanglv.main.hotel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.HotelCityInfo;

class CityListTypeToken extends TypeToken<List<HotelCityInfo>> {

    CityListTypeToken(SelectAHotelCityActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unused")
    final SelectAHotelCityActivity activity;
}
