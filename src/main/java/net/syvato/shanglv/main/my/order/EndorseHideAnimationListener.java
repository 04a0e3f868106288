/*
 * Waits for an animation to end, then posts an OrderDetailHideRunnable that reaches
 * OrderDetailActivity through this listener's activity field.
 */
package net.syvato.shanglv.main.my.order;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Hides the endorse layer once its fade-out animation ends.
 */
class EndorseHideAnimationListener implements Animation.AnimationListener {

	final OrderDetailActivity activity;

	EndorseHideAnimationListener(OrderDetailActivity activity) {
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
		// Posting defers the work to a later pass of the current thread's message loop. Start and
		// repeat events do nothing.
		new Handler().post(new OrderDetailHideRunnable(this));
	}
}
