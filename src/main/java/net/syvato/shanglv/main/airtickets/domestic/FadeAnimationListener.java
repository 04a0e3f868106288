package net.syvato.shanglv.main.airtickets.domestic;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Hides the endorsement backdrop once its fade-out ends. The work is posted, so it does not run while the animation is still being drawn.
 */
class FadeAnimationListener implements Animation.AnimationListener {

	final FadeOutClickListener fadeOutListener;

	FadeAnimationListener(FadeOutClickListener fadeOutListener) {
		this.fadeOutListener = fadeOutListener;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		new Handler().post(new HideViewRunnable(this));
	}
}
