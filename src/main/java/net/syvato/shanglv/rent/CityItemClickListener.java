/*
 * Handles a tap on a row of the city list. It puts the tapped entry of activity.array into a
 * result Intent as a JSON string under "city", sets result code 1 and closes the activity.
 */
package net.syvato.shanglv.rent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.util.CommonUtils;

class CityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final ChoiceRentCityActivity activity;
	
	CityItemClickListener(ChoiceRentCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		Bundle bundle = new Bundle();
		// Position indexes array (the history) directly, with no header offset.
		bundle.putSerializable("city", CommonUtils.getArrayJsonArray(activity.array, position).toString());
		data.putExtras(bundle);
		activity.setResult(1, data);
		activity.finish();
	}
	
}
