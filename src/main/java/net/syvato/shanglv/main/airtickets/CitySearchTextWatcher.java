/*
 * Re-runs the activity's city query each time the filter text changes; the before and after
 * callbacks do nothing.
 */
package net.syvato.shanglv.main.airtickets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入变化时重新查询城市
 */
class CitySearchTextWatcher implements TextWatcher {
    final SelectACityActivity activity;

    CitySearchTextWatcher(SelectACityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires once per edit, including deletions and pastes, so each change issues its own
        // requestCityInfo call.
        activity.requestCityInfo();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
