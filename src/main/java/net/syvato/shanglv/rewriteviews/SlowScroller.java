/*
 * A Scroller whose startScroll calls run for the duration stored here, whatever duration the
 * caller passes. The stored duration is 500 ms unless setDuration changes it.
 */
package net.syvato.shanglv.rewriteviews;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SlowScroller extends Scroller {
    private int duration = 500;//mScroller滚动的时长

    //  设置mScroller滚动的时长
    public void setDuration(int time) {
        // Takes effect from the next startScroll; a scroll that is already running keeps its
        // duration.
        duration = time;
    }

    public SlowScroller(Context context) {
        super(context);
    }

    public SlowScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public SlowScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use the one we specified
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    /**
     * The four-argument form is sent to the five-argument superclass method, so it also gets the
     * stored duration.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Ignore received duration, use the one we specified
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
