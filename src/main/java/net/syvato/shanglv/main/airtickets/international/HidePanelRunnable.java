/*
 * Completes closing the price detail panel. It hides the backdrop and resets the toggle icon to
 * icon_down, reaching the screen through the owning PriceDetailAnimationListener's activity.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

import net.syvato.shanglv.R;

class HidePanelRunnable implements Runnable {
    final PriceDetailAnimationListener owner;

    HidePanelRunnable(PriceDetailAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.priceDetailBg.setVisibility(View.GONE);
        owner.activity.showPriceDetailIcon.setImageResource(R.drawable.icon_down);
    }
}
