/*
 * Opens the visa list for a tapped hot country. The row position indexes the cached hot-country
 * array, and that country's JSON array is sent as a string extra together with the activity's
 * costType.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;

import util.JsonArrays;
import travel.cache.VisaCountryCache;

class VisaCountryItemClickListener implements AdapterView.OnItemClickListener {
    final VisaHomeActivity activity;

    VisaCountryItemClickListener(VisaHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This lookup relies on the adapter showing the hot countries in the same order as the
        // cache, so position 0 maps to element 0.
        JSONArray country = JsonArrays.getArrayJsonArray(
                VisaCountryCache.getHotCountries(activity),
                position);
        Intent intent = new Intent(activity, VisaListActivity.class);
        intent.putExtra("country", country.toString());
        intent.putExtra("costType", activity.costType);
        activity.startActivity(intent);
    }
}
