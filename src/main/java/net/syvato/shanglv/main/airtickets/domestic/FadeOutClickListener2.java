/*
 * On click, fades the activity's endorseBg panel from fully opaque to transparent over 250 ms,
 * with a FadeOutEndListener built from this listener handling the animation's callbacks.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.view.animation.AlphaAnimation;

class FadeOutClickListener2 implements View.OnClickListener {

    FadeOutClickListener2(final MoreSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlphaAnimation aa = new AlphaAnimation(1F, 0F);
        aa.setDuration(250);
        aa.setAnimationListener(new FadeOutEndListener(this));
		activity.endorseBg.startAnimation(aa);
    }
    
    final MoreSpaceActivity activity;
}
