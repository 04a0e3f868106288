package net.syvato.shanglv.main.my;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Closes the wheel popup once its slide-out animation ends. The dismissal is posted, so the window
 * is not removed while the animation is still being drawn.
 */
class YinSiPopupDismissListener implements Animation.AnimationListener {

	final YinSiPassengersActivity activity;
	private final PopupWindow popupWindow;

	YinSiPopupDismissListener(YinSiPassengersActivity activity, PopupWindow popupWindow) {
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
		new Handler().post(new PopupDismissYinSiRunnable(this, popupWindow));
	}
}
