/*
 * Runnable that hides the activity's price-detail background and swaps the arrow back to
 * icon_down, reversing the state ToggleDetailClickListener2 sets.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

import net.syvato.shanglv.R;

class HideArrowRunnable implements Runnable {
	final PriceDetailHideListener owner;
	
	HideArrowRunnable(PriceDetailHideListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.priceDetailBgLayout.setVisibility(View.GONE);
		owner.activity.showPriceDetailImage
				.setImageResource(R.drawable.icon_down);	
	}
}
