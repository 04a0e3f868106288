package net.syvato.shanglv.main.hotel;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Closes the guarantee screen's option popup once its slide-out animation ends. The dismissal is
 * posted, so the window is not removed while the animation is still being drawn.
 */
class GuaranteePopupController implements Animation.AnimationListener {

	final HotelOrderGuaranteeActivity activity;
	private final PopupWindow popupWindow;

	GuaranteePopupController(HotelOrderGuaranteeActivity activity, PopupWindow popupWindow) {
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
		new Handler().post(new GuaranteePopupDismissTask(this, popupWindow));
	}
}
