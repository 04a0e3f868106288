/*
 * Empties the filter box's hint while the box has focus, and puts the string-resource hint back
 * when focus leaves.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;

import net.syvato.shanglv.R;

class CityFocusHintListener implements View.OnFocusChangeListener {
    final SelectACityActivity activity;

    CityFocusHintListener(SelectACityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.filterEdit.setHint("");
        } else {
            activity.filterEdit.setHint(R.string.bejing);
        }
    }
}
