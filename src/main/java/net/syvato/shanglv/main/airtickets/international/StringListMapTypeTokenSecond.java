/*
 * Holds Map<String, ArrayList<String>> as a reified type for Gson deserialization; the stored
 * activity goes unused in this class.
 */
package net.syvato.shanglv.main.airtickets.international;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

class StringListMapTypeTokenSecond extends TypeToken<Map<String, ArrayList<String>>> {
	final IAirTicketsListActivity activity;

	StringListMapTypeTokenSecond(IAirTicketsListActivity activity) {
		this.activity = activity;
	}
}
