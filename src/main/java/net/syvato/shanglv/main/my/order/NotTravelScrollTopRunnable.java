/*
 * When run, animates NotTravelDetailActivity's scrollView to x 0, y 0 with smoothScrollTo instead
 * of jumping there.
 */
package net.syvato.shanglv.main.my.order;

/**
 * 让ScrollView滚动到顶部
 *
 */
class NotTravelScrollTopRunnable implements Runnable {
    final NotTravelDetailActivity activity;

    NotTravelScrollTopRunnable(NotTravelDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.scrollView.smoothScrollTo(0, 0);
    }
}
