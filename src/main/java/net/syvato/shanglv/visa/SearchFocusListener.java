/*
 * Switches the search box hint on focus: gaining focus clears it; losing focus restores
 * R.string.bejing and shows the country scroll view again in place of the search results, whatever
 * text remains.
 */
package net.syvato.shanglv.visa;

import android.view.View;

import net.syvato.shanglv.R;

class SearchFocusListener implements View.OnFocusChangeListener {
    final VisaSearchCountryActivity activity;

    SearchFocusListener(VisaSearchCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.searchEdit.setHint("");
        } else {
            activity.searchEdit.setHint(R.string.bejing);
            activity.listScroll.setVisibility(View.VISIBLE);
            activity.searchListLayout.setVisibility(View.GONE);
        }
    }
}
