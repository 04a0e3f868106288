/*
 * Handles a tap on an international hot city. It moves the city to the front of intlRecentCities,
 * saves that list through CityTable, and returns the city as the "city" extra with result code 1
 * before closing.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import net.syvato.shanglv.main.info.CityInfo;

import app.db.CityTable;

class NearbyCityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectACityActivity activity;

    NearbyCityItemClickListener(SelectACityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes intlHotCities directly, unlike the domestic list, which skips row 0.
        CityInfo cityInfo = activity.intlHotCities.get(position);
        // Removes an earlier entry with the same name, so the city appears only once.
        for (int i = 0; i < activity.intlRecentCities.size(); i++) {
            if (cityInfo.getCityName().equals(activity.intlRecentCities.get(i).getCityName())) {
                activity.intlRecentCities.remove(activity.intlRecentCities.get(i));
                break;
            }
        }
        // Trims before inserting. A 4-entry list drops index 3 and returns to 4 after add(0);
        // longer lists lose one entry per tap.
        if (activity.intlRecentCities.size() > 3)
            activity.intlRecentCities.remove(3);
        activity.intlRecentCities.add(0, cityInfo);
        // Persists the whole updated list before the result is set and the activity finishes.
        CityTable.replaceByTag(activity, activity.intlRecentCities, "");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("city", cityInfo);
        intent.putExtras(bundle);
        activity.setResult(1, intent);
        activity.finish();
    }
}
