/*
 * Captures the generic type List<HotelCityInfo> for Gson, which cannot read element types from a
 * raw List; the activity is only stored.
 */
package net.syvato.shanglv.main.hotel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.HotelCityInfo;

class HotelCityListTypeToken extends TypeToken<List<HotelCityInfo>> {
	final HotelHomeActivity activity;

	HotelCityListTypeToken(HotelHomeActivity activity) {
		this.activity = activity;
	}
}
