/*
 * Runs on behalf of an EndorseHideAnimationListener and sets the owning activity's endorseBgLayout
 * to GONE, removing it from layout.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class OrderDetailHideRunnable implements Runnable {
    final EndorseHideAnimationListener owner;

    OrderDetailHideRunnable(EndorseHideAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.endorseBgLayout.setVisibility(View.GONE);
    }
}
