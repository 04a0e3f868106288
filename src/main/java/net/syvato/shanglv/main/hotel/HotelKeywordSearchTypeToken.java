/*
 * Gson type token that keeps the List<KeyWordInfo> element type which a raw List class erases; the
 * activity reference is just held.
 */
package net.syvato.shanglv.main.hotel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.KeyWordInfo;

class HotelKeywordSearchTypeToken extends TypeToken<List<KeyWordInfo>> {
	final HotelKeywordActivity activity;

	HotelKeywordSearchTypeToken(HotelKeywordActivity activity) {
		this.activity = activity;
	}
}
