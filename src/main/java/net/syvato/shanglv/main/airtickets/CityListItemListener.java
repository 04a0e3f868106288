/*
 * Handles a tap in the domestic city list. It moves the chosen city to the front of
 * domRecentCities, saves that list through CityTable, and returns the city as the "city" extra
 * with result code 1 before closing.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import net.syvato.shanglv.main.info.CityInfo;

import app.db.CityTable;

class CityListItemListener implements AdapterView.OnItemClickListener {
    final SelectACityActivity activity;

    CityListItemListener(SelectACityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is not a city entry
        if (position > 0) {
            // Row p maps to domCities index p - 1; e.g. tapping row 3 picks domCities.get(2).
            CityInfo cityInfo = activity.domCities.get(position - 1);
            // Drops an existing entry with the same name, so the city is listed only once after
            // the insert below.
            for (int i = 0; i < activity.domRecentCities.size(); i++) {
                if (cityInfo.getCityName().equals(activity.domRecentCities.get(i).getCityName())) {
                    activity.domRecentCities.remove(activity.domRecentCities.get(i));
                    break;
                }
            }
            // Trims before inserting. With exactly 4 entries, index 3 goes and the list ends at 4
            // again after add(0). A longer list loses only one entry per tap.
            if (activity.domRecentCities.size() > 3)
                activity.domRecentCities.remove(3);
            activity.domRecentCities.add(0, cityInfo);
            // The updated list is written before the result is set and the activity finishes.
            CityTable.replaceByTag(activity, activity.domRecentCities, "");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("city", cityInfo);
            intent.putExtras(bundle);
            activity.setResult(1, intent);
            activity.finish();
        }
    }
}
