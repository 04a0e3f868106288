/*
 * Handles a tap on an international city. The tapped city moves to the front of intlRecentCities,
 * the list is stored through CityTable.replaceByTag, and the city goes back as the Serializable
 * "city" extra under result code 1 before the activity closes.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import app.db.CityTable;

import net.syvato.shanglv.main.info.CityInfo;

class CityPickItemClickListener implements OnItemClickListener {

	final SelectACityActivity activity;

	CityPickItemClickListener(SelectACityActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps on position 0 do nothing, and position p reads intlCities index p - 1.
		if (position != 0) {

				CityInfo cityname = (CityInfo) activity.intlCities.get(position - 1);
				// The first recent entry with the same city name is removed, so picking it again
				// moves it to the front instead of adding a copy.
				for (int i = 0; i < activity.intlRecentCities.size(); i++) {
					if (cityname.getCityName().equals(((CityInfo) activity.intlRecentCities.get(i)).getCityName())) {
						activity.intlRecentCities.remove(activity.intlRecentCities.get(i));
						break;
					}
				}
				// With more than 3 entries, index 3 is dropped before the new city goes in at 0: 4
				// recents lacking this city become 3, plus the new one, 4 in all.
				if (activity.intlRecentCities.size() > 3) {
					activity.intlRecentCities.remove(3);
				}
				activity.intlRecentCities.add(0, cityname);
				CityTable.replaceByTag(activity, activity.intlRecentCities, "");

				Intent data = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("city", cityname);
				data.putExtras(bundle);
				activity.setResult(1, data);
				activity.finish();
		}

	}

}
