/*
 * Sends back the city tapped in ChoiceCityActivity's hot-city list, and first saves that city to
 * the TrainCityCache history.
 */
package net.syvato.shanglv.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import travel.cache.TrainCityCache;
import util.CityJsonHelper;

class ChoiceCityRecordClickListener implements AdapterView.OnItemClickListener {
    final ChoiceCityActivity activity;

    ChoiceCityRecordClickListener(ChoiceCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The same position is looked up twice. The first lookup feeds the history record, and the
        // second feeds the "city" extra, which is returned as a string with result code 1 before
        // the activity finishes.
        TrainCityCache.addHistory(activity, CityJsonHelper.getArrayJsonArray(activity.hotCities, position));
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("city", CityJsonHelper.getArrayJsonArray(activity.hotCities, position).toString());
        data.putExtras(bundle);
        activity.setResult(1, data);
        activity.finish();
    }
}
