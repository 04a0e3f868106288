/*
 * Opens VisaListActivity for a tapped history entry, sending it as JSON text with the incoming
 * costType; unlike openCountry it does not write history again.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.CommonUtils;

import org.json.JSONArray;

class HistoryCountryClickListener implements AdapterView.OnItemClickListener {
    final VisaSearchCountryActivity activity;

    HistoryCountryClickListener(VisaSearchCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the activity field at tap time, so it follows the reloads done by
        // showNetworkPrompt and openCountry.
        JSONArray country = CommonUtils.getArrayJsonArray(activity.historyCountries, position);

        Intent intent = new Intent(activity, VisaListActivity.class);//list页面
        intent.putExtra("country", country.toString());
        intent.putExtra("costType", activity.getIntent().getStringExtra("costType"));
        activity.startActivity(intent);
    }
}
