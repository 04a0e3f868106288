package net.syvato.shanglv.main.my.order;

import android.app.Activity;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Closes the refund detail popup once its slide-out animation ends. The dismissal is posted, so the
 * window is not removed while the animation is still being drawn.
 */
class RefundPopupDismissListener implements Animation.AnimationListener {

	final Activity activity;
	private final PopupWindow popupWindow;

	RefundPopupDismissListener(Activity activity, PopupWindow popupWindow) {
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
		new Handler().post(new DismissPopupRunnable(this, popupWindow));
	}
}
