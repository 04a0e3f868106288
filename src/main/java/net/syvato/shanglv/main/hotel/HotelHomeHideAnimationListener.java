package net.syvato.shanglv.main.hotel;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Closes the search screen's popup once its slide-out animation ends. The dismissal is posted, so
 * the window is not removed while the animation is still being drawn.
 */
class HotelHomeHideAnimationListener implements Animation.AnimationListener {

	final HotelHomeActivity activity;
	private final PopupWindow popupWindow;

	HotelHomeHideAnimationListener(HotelHomeActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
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
		new Handler().post(new PopupDismissTask(this, popupWindow));
	}
}
