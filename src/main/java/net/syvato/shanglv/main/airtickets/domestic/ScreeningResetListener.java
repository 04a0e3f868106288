/*
 * Clears the filters back to their defaults. It installs a new ScreeningInfo, hides the tab icons
 * and recomputes the default airport the same way the parser does, then pushes the result into the
 * adapter.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

import java.util.Iterator;

import net.syvato.shanglv.main.info.ScreeningInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter2.ScreeningAdapter;

/**
 * 国内机票-筛选条件清空监听器
 */
class ScreeningResetListener implements View.OnClickListener {
	final AirTicketsListActivity activity;
	private final ScreeningAdapter filterData;

	ScreeningResetListener(AirTicketsListActivity activity, ScreeningAdapter filterData){
		this.activity = activity;
		this.filterData = filterData;
	}

	@Override
	public void onClick(View v) {
		activity.screeningInfo = new ScreeningInfo();
		activity.screeningHelper.hideIcons();
		// Airport 1 matches the default that ScreeningChangeCallback checks when hiding the
		// airport icon.
		activity.screeningInfo.airport = 1;
		// The cabin class key falls back to the first entry of sitviList, so that list must not be
		// empty.
		activity.screeningInfo.shippingkey = activity.screeningHelper.sitviList.get(0).key;
		// Same rule as the parser: the size of the first airport group plus 3; with no groups,
		// airport2 stays at whatever value the new ScreeningInfo holds.
		if(activity.jsonList.size() > 0){
			JSONObject object = activity.jsonList.get(0);
			Iterator<String> airKeys = object.keys();
			String key = airKeys.next();
			try {
				JSONArray air = object.getJSONArray(key);
				activity.defaultAirport = (air.length() + 3);
				activity.screeningInfo.airport2 = activity.defaultAirport;
			} catch (JSONException e) {}
		}
		// Only the adapter is updated; the flight list is not refiltered until
		// ScreeningConfirmListener runs.
		filterData.setScreeningInfo(activity.screeningInfo);
	}
	
}
