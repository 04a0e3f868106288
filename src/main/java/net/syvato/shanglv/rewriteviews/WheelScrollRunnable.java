/*
 * Polls WheelView's scroll position to find when scrolling has stopped, then snaps the wheel to a
 * whole item. While scrollY differs from initialY, it records the new position and reposts
 * scrollerTask after checkDelay. Once two checks agree, it splits initialY into an item count and
 * a remainder. On an exact boundary it selects directly; otherwise it posts ScrollDownRunnable or
 * ScrollUpRunnable, depending on whether the remainder exceeds half an item.
 */
package net.syvato.shanglv.rewriteviews;

class WheelScrollRunnable implements Runnable {
    final WheelView wheelView;

    WheelScrollRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        int scrollY = wheelView.getScrollY();
        // once scrolling has stopped, snap to the nearest item; otherwise check again later
        if(this.wheelView.initialY - scrollY == 0){
            int y = this.wheelView.initialY % this.wheelView.itemHeight;
            int t = this.wheelView.initialY / this.wheelView.itemHeight;

            if( y==0 ){
                this.wheelView.selectedIndex = t + this.wheelView.offset;
                this.wheelView.notifySelected();
            }
            else{
                if (y > this.wheelView.itemHeight/2)
                    wheelView.post( new ScrollDownRunnable(this, y, t) );
                else
                    wheelView.post( new ScrollUpRunnable(this, y, t) );
            }
        }
        else {
            this.wheelView.initialY = this.wheelView.getScrollY();
            this.wheelView.postDelayed(this.wheelView.scrollerTask, this.wheelView.checkDelay);
        }

    }
}
