/*
 * Sets endorseBg to GONE, reaching the activity through the fade listener's outer click listener,
 * so the panel stays hidden after fading.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

class HideViewRunnable2 implements Runnable {
    HideViewRunnable2(FadeOutAnimationListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.activity.endorseBg.setVisibility(View.GONE);
    }
    
    final FadeOutAnimationListener outer;
}
