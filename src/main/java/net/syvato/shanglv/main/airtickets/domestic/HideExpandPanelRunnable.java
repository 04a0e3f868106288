/*
 * Runs after the hide animation to finish collapsing the price panel: it sets the background to
 * GONE and switches the arrow icon to the down image, reaching the activity through the animation
 * listener.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

import net.syvato.shanglv.R;

class HideExpandPanelRunnable implements Runnable {

	final HidePriceDetailAnimationListener owner;

	HideExpandPanelRunnable(HidePriceDetailAnimationListener listener) {
		owner = listener;
	}

	@Override
	public void run() {
		owner.activity.priceDetailBackground.setVisibility(View.GONE);
		owner.activity.showPriceDetailIcon.setImageResource(R.drawable.icon_down);
	}
}
