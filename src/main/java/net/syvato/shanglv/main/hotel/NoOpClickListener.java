/*
 * Click listener whose handler is empty; it stores the keyword search activity without reading it.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    NoOpClickListener(KeyWordSearchActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unused")
    private final KeyWordSearchActivity activity;

    @Override
    public void onClick(View v) {

    }
}
