/*
 * Returns the tapped address to the caller. The JSON entry at the tapped position goes into the
 * result Intent as a string under "addr", and the activity's rentType chooses the result code.
 */
package net.syvato.shanglv.rent;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONException;

class RentSelectAddrItemClickListener implements AdapterView.OnItemClickListener {
	
	final RentSelectAddr activity;
	private final JSONArray addresses;
	
	RentSelectAddrItemClickListener(final RentSelectAddr activity, final JSONArray addresses) {
		this.activity = activity;
		this.addresses = addresses;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		try {
			intent.putExtra("addr", this.addresses.get(position).toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Only "JIEJI" (code 1) and "SONGJI" (code 2) call setResult; any other rentType finishes
		// without passing the intent back.
		if (activity.rentType.equals("JIEJI")) {
			activity.setResult(1, intent);
		} else if (activity.rentType.equals("SONGJI")) {
			activity.setResult(2, intent);
		}
		activity.finish();
	}
	
}
