/*
 * Click handler that dismisses the popup window it was given. The activity reference is stored
 * next to it, but the click acts only on the popup.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {
    final AirTicketsActivity activity;
    private final PopupWindow pop;

    PopupDismissClickListener(AirTicketsActivity activity, PopupWindow pop) {
        this.activity = activity;
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();

    }
}
