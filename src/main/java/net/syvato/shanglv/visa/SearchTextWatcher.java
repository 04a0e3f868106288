/*
 * Drives the country search on each edit of the search box. Empty text brings back the browse
 * scroll view; any other text shows the search panel, and a non-blank trimmed keyword is looked up
 * in VisaCountryCache to either list matches or show the no-result text.
 */
package net.syvato.shanglv.visa;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.adapter.VisaSearchAdapter;

import org.json.JSONArray;

import travel.cache.VisaCountryCache;

class SearchTextWatcher implements TextWatcher {
    final VisaSearchCountryActivity activity;

    SearchTextWatcher(VisaSearchCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.length() == 0) {
            activity.listScroll.setVisibility(View.VISIBLE);
            activity.searchListLayout.setVisibility(View.GONE);

        } else {
            activity.listScroll.setVisibility(View.GONE);
            activity.searchListLayout.setVisibility(View.VISIBLE);
            // Reads the box itself, trimmed; input of only spaces shows the search panel but
            // leaves whatever list or message it held before.
            String keyword = activity.searchEdit.getText().toString().trim();
            if (!"".equals(keyword)) {
                JSONArray countries = VisaCountryCache.searchCountries(activity, keyword);
                if (countries.length() > 0) {
                    activity.noResultText.setVisibility(View.GONE);
                    activity.searchList.setVisibility(View.VISIBLE);

                    // A fresh adapter and click listener per search keep tap positions tied to
                    // this result array.
                    final VisaSearchAdapter searchAdapter = new VisaSearchAdapter(activity.getApplication(),countries);
                    activity.searchList.setAdapter(searchAdapter);
                    activity.searchList.setOnItemClickListener(new SearchResultClickListener(this, countries));
                } else {
                    activity.noResultText.setVisibility(View.VISIBLE);
                    activity.searchList.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
