/*
 * Lets Gson deserialize into List<HotelInfo> by keeping the element type a raw List loses; the
 * activity is only stored.
 */
package net.syvato.shanglv.main.hotel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.HotelInfo;

class HotelListTypeToken extends TypeToken<List<HotelInfo>> {
	final HotelListActivity activity;

	HotelListTypeToken(HotelListActivity activity) {
		this.activity = activity;
	}
}
