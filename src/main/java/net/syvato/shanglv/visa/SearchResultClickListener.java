/*
 * Opens VisaListActivity for a tapped search result, passing the entry as JSON text in "country"
 * and forwarding the search screen's costType extra.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.CommonUtils;

import org.json.JSONArray;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchTextWatcher watcher;
    /**
     * The result array captured when this listener was made together with its adapter, so
     * positions index the list being shown.
     */
    private final JSONArray countries;

    SearchResultClickListener(SearchTextWatcher watcher, JSONArray countries) {
        this.watcher = watcher;
        this.countries = countries;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        JSONArray country = CommonUtils.getArrayJsonArray(countries, position);
        Intent intent = new Intent(watcher.activity, VisaListActivity.class);//list页面
        intent.putExtra("country", country.toString());
        intent.putExtra("costType", watcher.activity.getIntent().getStringExtra("costType"));
        watcher.activity.startActivity(intent);
    }
}
