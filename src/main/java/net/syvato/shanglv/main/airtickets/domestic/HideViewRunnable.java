/*
 * Finishes the fade that FadeOutClickListener starts by setting the endorse background to GONE,
 * reaching the activity through the animation listener's fadeOutListener field.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

// HideViewRunnable类作用：隐藏淡出的背景视图
class HideViewRunnable implements Runnable {
    final FadeAnimationListener parent;

    HideViewRunnable(FadeAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fadeOutListener.activity.endorseBackground.setVisibility(View.GONE);
    }
}
