package net.syvato.shanglv.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import travel.cache.TrainCityCache;
import util.CityJsonHelper;

/**
 * Click listener for the city list; the first row is skipped, the picked city
 * is stored in the history and returned to the caller.
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Class Javadoc above: the list's first row is not a city, so list positions are one ahead of
     * allCities indexes.
     */
    final ChoiceCityActivity activity;

    CityItemClickListener(ChoiceCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position 0 is the non-city first row; position n maps to allCities entry n - 1, so
        // position 1 is the first city.
        if (position > 0) {

            // The city goes into history before the result is set, so it is stored even though the
            // screen closes right after.
            TrainCityCache.addHistory(
                    activity,
                    CityJsonHelper.getArrayJsonArray(activity.allCities,
                            position - 1));

            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            // The city is passed as the JSON text of its array, not as the array object.
            bundle.putSerializable(
                    "city",
                    CityJsonHelper.getArrayJsonArray(activity.allCities,
                            position - 1).toString());
            intent.putExtras(bundle);
            activity.setResult(1, intent);
            activity.finish();
        }
    }
}
