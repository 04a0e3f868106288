/*
 * Text watcher that refilters the city list on every edit of the search box. domesticFlag picks
 * the list: "D" reloads domCities using tag "5" and redraws the domestic view. "I" reloads
 * intCities using tag "6" and redraws the international view. Any other flag leaves both lists
 * untouched.
 */
package net.syvato.shanglv.main.hotel;

import android.text.Editable;
import android.text.TextWatcher;

import app.db.HotelCityTable;

class CityFilterTextWatcher implements TextWatcher {

    CityFilterTextWatcher(SelectAHotelCityActivity activity) {
        this.activity = activity;
    }

    final SelectAHotelCityActivity activity;

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The query is read from filterEdit itself rather than from the callback's CharSequence,
        // so this watcher assumes it is attached to that field.
        String name = activity.filterEdit.getText().toString();
        if (activity.domesticFlag.equals("D")) {
            // An empty query reloads every city stored under the tag and redraws with true. Any
            // other text runs a keyword query and redraws with false.
            if ("".equals(name)) {
                activity.domCities = HotelCityTable
                        .queryByTag(activity, "5");
                activity.refreshDomesticView(true);
            } else {
                activity.domCities = HotelCityTable
                        .queryByKeyword(activity, "5", name);
                activity.refreshDomesticView(false);
            }
        } else if (activity.domesticFlag.equals("I")) {
            if ("".equals(name)) {
                activity.intCities = HotelCityTable
                        .queryByTag(activity, "6");
                activity.refreshIntlView(true);
            } else {
                activity.intCities = HotelCityTable
                        .queryByKeyword(activity, "6", name);
                activity.refreshIntlView(false);
            }
        }
    }
}
