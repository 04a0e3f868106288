/*
 * Fades the endorse background from opaque to transparent over 250 ms on click. The animation
 * listener it attaches receives this object, so HideViewRunnable can reach the activity through it
 * and set the view to GONE afterwards.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.view.animation.AlphaAnimation;

// FadeOutClickListener类作用：点击后淡出背景视图
class FadeOutClickListener implements View.OnClickListener {
    final FillOrderActivity activity;

    FadeOutClickListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1F, 0F);
        fadeOutAnimation.setDuration(250);
        fadeOutAnimation.setAnimationListener(new FadeAnimationListener(this));
        activity.endorseBackground.startAnimation(fadeOutAnimation);
    }
}
