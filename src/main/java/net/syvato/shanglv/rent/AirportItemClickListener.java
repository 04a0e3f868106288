/*
 * Handles a tap on an airport row by sending the JSON element at that position, as a string extra,
 * back to whoever started RentSelectAirport. The result code is 1 for rentType JIEJI and 2 for
 * SONGJI, and the activity then finishes.
 */
package net.syvato.shanglv.rent;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONException;

class AirportItemClickListener implements AdapterView.OnItemClickListener {
	final RentSelectAirport activity;
	private final JSONArray airports;

	AirportItemClickListener(RentSelectAirport activity, JSONArray airports) {
		this.activity = activity;
		this.airports = airports;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent data = new Intent();
		try {
			Object obj = airports.get(position);
			data.putExtra("airport", obj.toString());
		} catch (JSONException e) {
			// If the element can't be read, the intent still goes back, only without the airport
			// extra.
			e.printStackTrace();
		}

		// Any other rentType sets no result code here, but the activity still finishes below.
		if (activity.rentType.equals("JIEJI")) {
			activity.setResult(1, data);
		} else if (activity.rentType.equals("SONGJI")) {
			activity.setResult(2, data);
		}
		activity.finish();
	}
}
