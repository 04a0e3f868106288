package app.util;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/** At the end of a popup's slide-out animation, dismisses the popup on the next message. */
class PopupHideAnimationListener implements Animation.AnimationListener {

    private final PopupWindow popupWindow;

    PopupHideAnimationListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        new Handler().post(new DismissPopupRunnable(this, popupWindow));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
