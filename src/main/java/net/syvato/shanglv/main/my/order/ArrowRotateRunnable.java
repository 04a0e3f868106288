/*
 * Runs on behalf of a PhoneCancelListener. It sets the owning activity's price-detail backdrop to
 * GONE and switches the detail icon back to icon_down.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

import net.syvato.shanglv.R;

class ArrowRotateRunnable implements Runnable {
    final PhoneCancelListener owner;

    ArrowRotateRunnable(PhoneCancelListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.activity.priceDetailBgLayout.setVisibility(View.GONE);
        owner.activity.showPriceDetailIcon.setImageResource(R.drawable.icon_down);
    }
}
