/*
 * Supplies Gson with the full List<KeyWordInfo> type, which plain List.class cannot express at
 * runtime; the stored activity plays no part in it.
 */
package net.syvato.shanglv.main.hotel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.KeyWordInfo;

class HotelKeywordHistoryTypeToken extends TypeToken<List<KeyWordInfo>> {
	final HotelKeywordActivity activity;

	HotelKeywordHistoryTypeToken(HotelKeywordActivity activity) {
		this.activity = activity;
	}
}
