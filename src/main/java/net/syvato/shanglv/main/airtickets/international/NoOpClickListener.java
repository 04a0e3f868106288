/*
 * A click listener whose onClick does nothing, so a tap on the view it is set on has no further
 * effect.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final IFillOrderActivity activity;

    NoOpClickListener(IFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
