/*
 * Smoothly scrolls WheelView to y equal to index times itemHeight; with itemHeight 40, index 3
 * scrolls to 120.
 */
package net.syvato.shanglv.rewriteviews;

class ScrollToItemRunnable implements Runnable {
    final WheelView wheelView;
    private final int index;

    ScrollToItemRunnable(WheelView wheelView, int index) {
        this.wheelView = wheelView;
        this.index = index;
    }

    @Override
    public void run() {
        wheelView.smoothScrollTo(0, index * wheelView.itemHeight);
    }
}
