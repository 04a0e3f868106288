/*
 * Row click handler for the international city list. It moves the tapped city to the front of
 * intSpecialCities and saves that list under tag "2". It then returns the city with result code 1
 * and finishes.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.db.HotelCityTable;

import net.syvato.shanglv.main.info.HotelCityInfo;

class CitySearchItemClickListener implements AdapterView.OnItemClickListener {

    CitySearchItemClickListener(SelectAHotelCityActivity activity) {
        this.activity = activity;
    }

    final SelectAHotelCityActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Row 0 is the header row and is ignored; other positions are one ahead of intCities, so
        // position 4 maps to index 3.
        if (position != 0) {
            HotelCityInfo hotcityItem = activity.intCities
                    .get(position - 1);
            // A same-named history entry is removed before reinsertion so each city is listed
            // once.
            for (int i = 0; i < activity.intSpecialCities.size(); i++) {
                if (hotcityItem.getName().equals(
                        activity.intSpecialCities.get(i).getName())) {
                    activity.intSpecialCities.remove(activity.intSpecialCities
                            .get(i));
                    break;
                }
            }
            // Dropping index 3 keeps a four-entry history at four after the insert: [A,B,C,D] plus
            // E gives [E,A,B,C]. Re-picking C gives [A,B,D] then [C,A,B,D].
            if (activity.intSpecialCities.size() > 3) {
                activity.intSpecialCities.remove(3);
            }
            activity.intSpecialCities.add(0, hotcityItem);
            // The saved list under tag "2" is fully replaced by the in-memory order.
            HotelCityTable.replaceByTag(activity,
                    activity.intSpecialCities, "2");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("city", hotcityItem);
            intent.putExtras(bundle);
            activity.setResult(1, intent);
            activity.finish();
        }
    }
}
