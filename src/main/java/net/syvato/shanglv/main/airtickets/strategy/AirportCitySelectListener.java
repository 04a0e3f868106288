/*
 * Handles a tap on a city in ChooseAirportActivity's list: the city at the tapped index is put
 * into a Bundle under AirportStrategyFragment.cityKey, attached to the result Intent, and the
 * activity finishes.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

import net.syvato.shanglv.main.airtickets.AirportStrategyFragment;

class AirportCitySelectListener implements AdapterView.OnItemClickListener {

	final ChooseAirportActivity activity;

	AirportCitySelectListener(final ChooseAirportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		if (activity.allCities.size() >= index) {
			Intent intent = new Intent();
			Bundle data = new Bundle();
			data.putSerializable(AirportStrategyFragment.cityKey,
					(Serializable) activity.allCities.get(index));
			intent.putExtras(data);
			// The result code is RESULT_CANCELED, the same code CancelAirportSelectionListener
			// sends, so only the city extra separates a pick from a cancel.
			activity.setResult(Activity.RESULT_CANCELED, intent);
			activity.finish();
		}
	}

}
