/*
 * Shows the endorsement layout on the fill-order screen and fills its text view with the
 * activity's rulesText as it stands at the moment of the click.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

class FillOrderShowTextClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    FillOrderShowTextClickListener(IFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.endorseLayout.setVisibility(View.VISIBLE);
        activity.endorseText.setText(activity.rulesText);
    }
}
