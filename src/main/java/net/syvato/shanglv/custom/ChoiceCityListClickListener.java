/*
 * Sends back the city tapped in ChoiceCityActivity's common-city list. The row position picks an
 * entry from activity.commonCities through CityJsonHelper. Its string form goes into an Intent
 * bundle under "city", and the activity finishes with result code 1.
 */
package net.syvato.shanglv.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import util.CityJsonHelper;

class ChoiceCityListClickListener implements AdapterView.OnItemClickListener {
    final ChoiceCityActivity activity;

    ChoiceCityListClickListener(ChoiceCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("city", CityJsonHelper.getArrayJsonArray(activity.commonCities, position).toString());
        data.putExtras(bundle);
        activity.setResult(1, data);
        activity.finish();
    }
}
