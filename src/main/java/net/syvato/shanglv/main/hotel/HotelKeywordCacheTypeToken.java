/*
 * Gson type token for List<KeyWordInfo>, needed because a raw List class loses its element type;
 * the activity is only stored.
 */
package net.syvato.shanglv.main.hotel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.KeyWordInfo;

class HotelKeywordCacheTypeToken extends TypeToken<List<KeyWordInfo>> {
	final HotelKeywordActivity activity;

	HotelKeywordCacheTypeToken(HotelKeywordActivity activity) {
		this.activity = activity;
	}
}
