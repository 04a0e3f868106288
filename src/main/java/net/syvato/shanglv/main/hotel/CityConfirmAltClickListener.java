/*
 * Confirm handler for the city picker. It looks for the entry in domCities whose name equals
 * currentCity and returns it to the caller. It passes the entry serialized under "city" with
 * result code 1, then finishes.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CityConfirmAltClickListener implements View.OnClickListener {

    CityConfirmAltClickListener(SelectAHotelCityActivity activity) {
        this.activity = activity;
    }

    final SelectAHotelCityActivity activity;

    @Override
    public void onClick(View v) {
        // Only the first name match is returned; if nothing matches, no result is set and the
        // screen stays open.
        for (int i = 0; i < activity.domCities.size(); i++) {
            if (activity.domCities.get(i).getName().equals(activity.currentCity)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("city", activity.domCities.get(i));
                intent.putExtras(bundle);
                activity.setResult(1, intent);
                activity.finish();
                break;
            }
        }
    }
}
