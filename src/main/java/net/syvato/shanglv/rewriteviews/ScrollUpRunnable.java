/*
 * Snaps WheelView back to the start of the current item when a scroll stops at or before an item's
 * midpoint. With itemHeight 50 and initialY 110, index is 10 and offset is 2. It scrolls to 100
 * and selects 2 plus the wheel offset.
 */
package net.syvato.shanglv.rewriteviews;

class ScrollUpRunnable implements Runnable {
    final WheelScrollRunnable owner;
    private final int index;
    private final int offset;

    ScrollUpRunnable(WheelScrollRunnable wheelScrollRunnable, int index, int offset) {
        this.owner = wheelScrollRunnable;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void run() {
        owner.wheelView.smoothScrollTo( 0, owner.wheelView.initialY - index );
        owner.wheelView.selectedIndex = this.offset + owner.wheelView.offset;
        owner.wheelView.notifySelected();
    }
}
