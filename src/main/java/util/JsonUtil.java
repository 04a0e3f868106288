package util;

import org.json.JSONArray;

import app.util.CommonUtils;

/** CommonUtils' array readers under the names the search adapters call. */
public class JsonUtil extends CommonUtils {

	public static JSONArray getJSONArray(JSONArray ja, int i) {
		return getArrayJsonArray(ja, i);
	}

	public static String getString(JSONArray ja, int i) {
		return getArrayString(ja, i);
	}
}
