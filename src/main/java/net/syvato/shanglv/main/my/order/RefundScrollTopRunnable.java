/*
 * When run, animates RefundOrderActivity's scrollView to x 0, y 0 with smoothScrollTo.
 */
package net.syvato.shanglv.main.my.order;

/**
 * 让ScrollView滚动到顶部
 *
 */
class RefundScrollTopRunnable implements Runnable{
    final RefundOrderActivity activity;

    RefundScrollTopRunnable(RefundOrderActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.scrollView.smoothScrollTo(0, 0);
    }
}
