/*
 * A Gson TypeToken for List<CityInfo>; declaring it as a subclass keeps the generic argument that
 * erasure would otherwise drop, so Gson can build a typed city list from JSON.
 */
package net.syvato.shanglv.main.airtickets;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.CityInfo;

class CityInfoListToken extends TypeToken<List<CityInfo>> {

	final SelectACityActivity activity;

	CityInfoListToken(SelectACityActivity activity) {
		this.activity = activity;
	}

}
