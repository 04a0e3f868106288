package net.syvato.shanglv.train;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Hides the price detail backdrop once the bottom panel has slid out. The work is posted, so it
 * does not run while the animation is still being drawn.
 */
class PopAnimationListener implements Animation.AnimationListener {
    final TrainOrderActivity activity;

    PopAnimationListener(TrainOrderActivity activity) {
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
        new Handler().post(new CollapseArrowRunnable(this));
    }
}
