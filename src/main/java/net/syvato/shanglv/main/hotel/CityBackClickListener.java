/*
 * Back button handler that closes the city picker screen without setting a result.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class CityBackClickListener implements View.OnClickListener {

    CityBackClickListener(SelectAHotelCityActivity activity) {
        this.activity = activity;
    }

    final SelectAHotelCityActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
