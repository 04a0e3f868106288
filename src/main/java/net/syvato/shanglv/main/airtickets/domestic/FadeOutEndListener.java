package net.syvato.shanglv.main.airtickets.domestic;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Hides the endorsement backdrop once its fade-out ends. The work is posted, so it does not run while the animation is still being drawn.
 */
class FadeOutEndListener implements Animation.AnimationListener {

	final FadeOutClickListener2 outer;

	FadeOutEndListener(FadeOutClickListener2 outer) {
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
		new Handler().post(new HideViewTaskRunnable(this));
	}
}
