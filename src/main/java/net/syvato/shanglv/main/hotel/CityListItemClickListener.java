/*
 * Row click handler for the domestic city list. It moves the tapped city to the front of the
 * domestic history list domSpecialCities and saves that list under tag "1". It then returns the
 * city with result code 1 and closes the screen.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.db.HotelCityTable;

import net.syvato.shanglv.main.info.HotelCityInfo;

class CityListItemClickListener implements AdapterView.OnItemClickListener {

    CityListItemClickListener(SelectAHotelCityActivity activity) {
        this.activity = activity;
    }

    final SelectAHotelCityActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Row 0 is a header row, so it is ignored, and data rows are shifted by one: list position
        // 3 maps to domCities index 2.
        if (position != 0) {
            HotelCityInfo cityItem = activity.domCities.get(position - 1);
            // Any earlier history entry with the same name is removed first so the city is not
            // listed twice.
            for (int i = 0; i < activity.domSpecialCities.size(); i++) {
                if (cityItem.getName().equals(activity.domSpecialCities.get(i).getName())) {
                    activity.domSpecialCities.remove(activity.domSpecialCities.get(i));
                    break;
                }
            }
            // Dropping index 3 before inserting keeps a four-entry list at four. For example,
            // [A,B,C,D] plus E becomes [A,B,C] then [E,A,B,C]. Re-picking B gives [A,C,D] then
            // [B,A,C,D].
            if (activity.domSpecialCities.size() > 3) {
                activity.domSpecialCities.remove(3);
            }
            activity.domSpecialCities.add(0, cityItem);
            HotelCityTable.replaceByTag(activity,
                    activity.domSpecialCities, "1");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("city", cityItem);
            intent.putExtras(bundle);
            activity.setResult(1, intent);
            activity.finish();
        }
    }
}
