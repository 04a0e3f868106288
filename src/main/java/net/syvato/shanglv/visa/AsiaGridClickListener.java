/*
 * Click listener for the Asia country grid: a tap hands its position, with this grid's country
 * array, to VisaSearchCountryActivity.openCountry.
 */
package net.syvato.shanglv.visa;

import android.view.View;
import android.widget.AdapterView;

import app.adapter2.CityAdapter;

import org.json.JSONArray;

class AsiaGridClickListener implements AdapterView.OnItemClickListener {
    final VisaSearchCountryActivity activity;
    /**
     * The history grid's adapter, not this grid's, so openCountry can refresh the history grid
     * after a pick.
     */
    private final CityAdapter adapter;
    private final JSONArray countries;

    AsiaGridClickListener(VisaSearchCountryActivity activity, CityAdapter adapter, JSONArray countries) {
        this.activity = activity;
        this.adapter = adapter;
        this.countries = countries;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openCountry(adapter, countries, position);
    }
}
