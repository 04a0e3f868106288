package net.syvato.shanglv.visa;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Finishes hiding the filter panel once it has slid out. The work is posted, so it does not run
 * while the animation is still being drawn.
 */
class HidePanelListener implements Animation.AnimationListener {
    final VisaListActivity activity;

    HidePanelListener(VisaListActivity activity) {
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
        new Handler().post(new ResetViewRunnable(this));
    }
}
