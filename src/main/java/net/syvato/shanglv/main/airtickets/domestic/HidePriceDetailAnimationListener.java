package net.syvato.shanglv.main.airtickets.domestic;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Hides the price detail backdrop once the panel has slid out. The work is posted, so it does not run while the animation is still being drawn.
 */
class HidePriceDetailAnimationListener implements Animation.AnimationListener {

	final FillOrderActivity activity;

	HidePriceDetailAnimationListener(FillOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		new Handler().post(new HideExpandPanelRunnable(this));
	}
}
