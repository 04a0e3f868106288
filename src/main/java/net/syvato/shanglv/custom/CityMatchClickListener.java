/*
 * Returns the first city in ChoiceCityActivity.allCities whose entry at index 1 equals the name
 * given at construction. That entry's JSON text goes under "city" with result code 1.
 */
package net.syvato.shanglv.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.json.JSONArray;

import util.CityJsonHelper;

/**
 * Click listener that returns the city whose name matches the clicked entry
 */
class CityMatchClickListener implements View.OnClickListener {

    private final String cityName;
    final ChoiceCityActivity activity;

    CityMatchClickListener(ChoiceCityActivity activity, String match) {
        this.activity = activity;
        this.cityName = match;
    }

    @Override
    public void onClick(View v) {
        // The scan runs in order and stops at the first match; if no entry matches, nothing
        // happens and the activity stays open.
        for (int i = 0; i < activity.allCities.length(); i++) {

            JSONArray item = CityJsonHelper.getArrayJsonArray(activity.allCities,
                    i);
            if (CityJsonHelper.getArrayString(item, 1).equals(cityName)) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("city", item.toString());
                intent.putExtras(bundle);
                activity.setResult(1, intent);
                activity.finish();
                break;
            }
        }
    }
}
