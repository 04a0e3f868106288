package net.syvato.shanglv.main.airtickets.international;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Closes the popup once its slide-out animation ends. The work is posted, so it does not run while the animation is still being drawn.
 */
class LoadingDialogOwner implements Animation.AnimationListener {

	final IAirTicketsListActivity activity;

	LoadingDialogOwner(IAirTicketsListActivity activity) {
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
		new Handler().post(new DismissProgressRunnable(this));
	}
}
