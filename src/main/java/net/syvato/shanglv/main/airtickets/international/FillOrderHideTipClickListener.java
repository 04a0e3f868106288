/*
 * Hides the standard tip layout on the fill-order screen when tapped.
 * PassengerRemoveCallback.onStandardClicked is what fills that layout and shows it.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

class FillOrderHideTipClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    FillOrderHideTipClickListener(IFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.standardLayout.setVisibility(View.GONE);
    }
}
