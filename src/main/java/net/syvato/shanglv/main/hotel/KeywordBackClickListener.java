/*
 * Back button handler that closes the keyword search screen without a result.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class KeywordBackClickListener implements View.OnClickListener {

    KeywordBackClickListener(KeyWordSearchActivity activity) {
        this.activity = activity;
    }

    private final KeyWordSearchActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
