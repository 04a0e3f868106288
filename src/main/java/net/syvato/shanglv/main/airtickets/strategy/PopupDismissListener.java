package net.syvato.shanglv.main.airtickets.strategy;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Closes the popup once its slide-out animation ends. The dismissal is posted, so the window is
 * not removed while the animation is still being drawn.
 */
class PopupDismissListener implements Animation.AnimationListener {

	final AirlineInformationActivity owner;
	private final PopupWindow popupWindow;

	PopupDismissListener(AirlineInformationActivity owner, PopupWindow popupWindow) {
		this.owner = owner;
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
		new Handler().post(new DismissPopupTask(this, popupWindow));
	}
}
