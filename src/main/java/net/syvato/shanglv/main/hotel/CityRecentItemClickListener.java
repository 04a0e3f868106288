/*
 * Row click handler for the international history grid that returns the tapped city and closes the
 * screen.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class CityRecentItemClickListener implements AdapterView.OnItemClickListener {

    CityRecentItemClickListener(SelectAHotelCityActivity activity) {
        this.activity = activity;
    }

    final SelectAHotelCityActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The position indexes intSpecialCities directly, with no header row offset.
        bundle.putSerializable("city", activity.intSpecialCities.get(position));
        intent.putExtras(bundle);
        activity.setResult(1, intent);
        activity.finish();
    }
}
