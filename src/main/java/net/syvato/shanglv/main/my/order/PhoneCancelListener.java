/*
 * After the animation ends, posts an ArrowRotateRunnable built from this listener, so the
 * follow-up step can reach OrderDetailActivity.
 */
package net.syvato.shanglv.main.my.order;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Collapses the price detail once its slide-out animation ends.
 */
class PhoneCancelListener implements Animation.AnimationListener {

	final OrderDetailActivity activity;

	PhoneCancelListener(OrderDetailActivity activity) {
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
		// Handler() binds to the current thread's Looper, so the runnable waits until this end
		// callback has returned.
		new Handler().post(new ArrowRotateRunnable(this));
	}
}
