/*
 * Closes the price detail panel through the activity's hidePriceDetail when its view is tapped.
 * Nothing else on the screen is changed.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

class FillOrderRefreshClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    FillOrderRefreshClickListener(IFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hidePriceDetail();
    }
}
