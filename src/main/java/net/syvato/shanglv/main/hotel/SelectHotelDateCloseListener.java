/*
 * Closes the date picker without calling setResult, so the calling screen gets no dates back from
 * this click.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

class SelectHotelDateCloseListener implements View.OnClickListener {
    final SelectHotelDateActivity activity;

    SelectHotelDateCloseListener(SelectHotelDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
