/*
 * Opens the detail screen for a tapped visa row. It passes the row's JSON array as a string, the
 * costType extra that the list screen itself received, and the array element at index 16 as
 * mappingCode.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;

import util.JsonArrays;

class VisaItemClickListener implements AdapterView.OnItemClickListener {
    final VisaListActivity activity;

    VisaItemClickListener(VisaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the row shown at position: the adapter holds the filtered list once a city is chosen
        JSONArray visa = (JSONArray) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, VisaDetailActivity.class);
        intent.putExtra("visa", visa.toString());
        intent.putExtra("costType", activity.getIntent().getStringExtra("costType"));
        // getArrayString reads by position, so a change in the layout of the row array changes
        // what is sent here.
        intent.putExtra("mappingCode", JsonArrays.getArrayString(visa, 16));
        activity.startActivity(intent);
    }
}
