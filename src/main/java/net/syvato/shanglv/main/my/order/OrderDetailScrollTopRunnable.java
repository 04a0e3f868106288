/*
 * When run, animates OrderDetailActivity's detailScrollView back to x 0, y 0 with smoothScrollTo.
 */
package net.syvato.shanglv.main.my.order;

class OrderDetailScrollTopRunnable implements Runnable {
    final OrderDetailActivity activity;

    OrderDetailScrollTopRunnable(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.detailScrollView.smoothScrollTo(0, 0);
    }
}
