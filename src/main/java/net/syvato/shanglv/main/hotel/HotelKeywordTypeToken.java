/*
 * Describes List<KeyWordInfo> to Gson, which needs this subclass to recover the erased element
 * type; the activity field is stored only.
 */
package net.syvato.shanglv.main.hotel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.KeyWordInfo;

class HotelKeywordTypeToken extends TypeToken<List<KeyWordInfo>> {
	final HotelKeywordActivity activity;

	HotelKeywordTypeToken(HotelKeywordActivity activity) {
		this.activity = activity;
	}
}
