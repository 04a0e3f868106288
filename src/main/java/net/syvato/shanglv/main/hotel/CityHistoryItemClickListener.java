/*
 * Row click handler for the domestic history grid that returns the tapped city and closes the
 * screen.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class CityHistoryItemClickListener implements AdapterView.OnItemClickListener {

    CityHistoryItemClickListener(SelectAHotelCityActivity activity) {
        this.activity = activity;
    }

    final SelectAHotelCityActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The position indexes domSpecialCities directly, with no header row offset, so the
        // adapter must show that list in the same order.
        bundle.putSerializable("city", activity.domSpecialCities.get(position));
        intent.putExtras(bundle);
        activity.setResult(1, intent);
        activity.finish();
    }
}
