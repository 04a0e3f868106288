/*
 * Snaps WheelView forward to the next item boundary when a scroll stops past an item's midpoint.
 * With itemHeight 50 and initialY 180, index is 30 and offset is 3. It scrolls to 200 and selects
 * 3 plus the wheel offset plus 1, then notifies.
 */
package net.syvato.shanglv.rewriteviews;

class ScrollDownRunnable implements Runnable {
    final WheelScrollRunnable owner;
    private final int index;
    private final int offset;

    ScrollDownRunnable(WheelScrollRunnable wheelScrollRunnable, int index, int offset) {
        this.owner = wheelScrollRunnable;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void run() {
        owner.wheelView.smoothScrollTo( 0, owner.wheelView.initialY - index + owner.wheelView.itemHeight );
        owner.wheelView.selectedIndex = this.offset + owner.wheelView.offset + 1;
        owner.wheelView.notifySelected();
    }
}
