/*
 * Click handler for the international hot-city grid. It moves the tapped city to the front of the
 * international history list intSpecialCities and saves it under tag "2". It then returns the city
 * with result code 1 and finishes.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.db.HotelCityTable;

import net.syvato.shanglv.main.info.HotelCityInfo;

class CityRecentPickItemClickListener implements AdapterView.OnItemClickListener {

    CityRecentPickItemClickListener(SelectAHotelCityActivity activity) {
        this.activity = activity;
    }

    final SelectAHotelCityActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // This grid has no header row, so the position is used as the intHotCities index
        // unchanged.
        HotelCityInfo hrcItem = activity.intHotCities.get(position);
        // A same-named entry already in the history is removed first so the city is not
        // duplicated.
        for (int i = 0; i < activity.intSpecialCities.size(); i++) {
            if (hrcItem.getName().equals(
                    activity.intSpecialCities.get(i).getName())) {
                activity.intSpecialCities.remove(activity.intSpecialCities
                        .get(i));
                break;
            }
        }
        // Trimming index 3 before the insert keeps a four-entry history at four: [A,B,C,D] plus E
        // gives [E,A,B,C].
        if (activity.intSpecialCities.size() > 3) {
            activity.intSpecialCities.remove(3);
        }
        activity.intSpecialCities.add(0, hrcItem);
        // Tag "2" holds the international history, while the domestic listeners use tag "1".
        HotelCityTable.replaceByTag(activity,
                activity.intSpecialCities, "2");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("city", hrcItem);
        intent.putExtras(bundle);
        activity.setResult(1, intent);
        activity.finish();
    }
}
