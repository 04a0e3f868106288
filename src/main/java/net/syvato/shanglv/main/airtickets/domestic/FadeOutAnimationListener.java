package net.syvato.shanglv.main.airtickets.domestic;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Hides the endorsement backdrop once its fade-out ends. The work is posted, so it does not run while the animation is still being drawn.
 */
class FadeOutAnimationListener implements Animation.AnimationListener {

	final SelectProductClickListener outer;

	FadeOutAnimationListener(SelectProductClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		new Handler().post(new HideViewRunnable2(this));
	}
}
