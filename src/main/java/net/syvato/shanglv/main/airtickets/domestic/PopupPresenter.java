package net.syvato.shanglv.main.airtickets.domestic;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Closes the popup once its slide-out animation ends. The dismissal is posted, so the window is
 * not removed while the animation is still being drawn.
 */
class PopupPresenter implements Animation.AnimationListener {

	final AirTicketsListActivity owner;
	private final PopupWindow popupWindow;

	PopupPresenter(AirTicketsListActivity owner, PopupWindow popupWindow) {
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
		new Handler().post(new PopupDismissTask(this, popupWindow));
	}
}
