package net.syvato.shanglv.main.home;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Closes the wheel popup once its slide-out animation ends. The dismissal is posted, so the window
 * is not removed while the animation is still being drawn.
 */
class WheelPopupDismissListener implements Animation.AnimationListener {

	final TripFragment fragment;
	private final PopupWindow popupWindow;

	WheelPopupDismissListener(TripFragment fragment, PopupWindow popupWindow) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		new Handler().post(new PopupDismissRunnable(this, popupWindow));
	}
}
