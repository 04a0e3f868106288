package net.syvato.shanglv.main.hotel;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Closes the list screen's popup once its slide-out animation ends. The dismissal is posted, so
 * the window is not removed while the animation is still being drawn.
 */
class PopupDismissAnimationListener implements Animation.AnimationListener {

	final HotelListActivity activity;

	PopupDismissAnimationListener(HotelListActivity activity) {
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
		new Handler().post(new HotelListDismissTask(this));
	}
}
