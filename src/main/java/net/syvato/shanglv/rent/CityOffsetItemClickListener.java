/*
 * Handles a tap on a city list that has a header row. For any row below the header, it first
 * records the matching activity.jarray entry through RentCityCache.addHistory. It then returns
 * that entry as a JSON string under "city" with result code 1 and closes the activity.
 */
package net.syvato.shanglv.rent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.util.CommonUtils;

import travel.cache.RentCityCache;

class CityOffsetItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final ChoiceRentCityActivity activity;
	
	CityOffsetItemClickListener(ChoiceRentCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is a header row and is ignored. Other positions map to jarray at
		// position - 1.
		if (position > 0) {
			RentCityCache.addHistory(activity, CommonUtils.getArrayJsonArray(activity.jarray, position - 1));
			Intent data = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("city",
				CommonUtils.getArrayJsonArray(activity.jarray, position - 1 ).toString());
			data.putExtras(bundle);
			activity.setResult(1, data);
			activity.finish();
		}
	}
	
}
