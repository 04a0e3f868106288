/*
 * Captures the generic type Map<String, ArrayList<String>> so Gson can read JSON into it; the
 * activity is stored but not read.
 */
package net.syvato.shanglv.main.airtickets.international;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

class StringListMapTypeToken extends TypeToken<Map<String, ArrayList<String>>> {
	final IAirTicketsListActivity activity;

	StringListMapTypeToken(IAirTicketsListActivity activity) {
		this.activity = activity;
	}
}
