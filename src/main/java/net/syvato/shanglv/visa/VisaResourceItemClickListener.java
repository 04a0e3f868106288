/*
 * Opens VisaCertificateActivity for a tapped row of the resource list.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.CommonUtils;

import org.json.JSONArray;

class VisaResourceItemClickListener implements AdapterView.OnItemClickListener {
    final VisaResourceActivity activity;
    private final JSONArray items;

    VisaResourceItemClickListener(VisaResourceActivity activity, JSONArray items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, VisaCertificateActivity.class);
        // The row is looked up in the array given at construction and sent as JSON text under
        // "detail", so that array must match the list's adapter order.
        intent.putExtra("detail", CommonUtils.getArrayJsonArray(items, position).toString());
        activity.startActivity(intent);
    }
}
