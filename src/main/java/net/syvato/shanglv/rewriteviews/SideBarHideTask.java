package net.syvato.shanglv.rewriteviews;

import android.view.View;

/**
 * Hides the SideBar's indicator. INVISIBLE keeps its layout space.
 */
class SideBarHideTask implements Runnable {
    final SideBar sideBar;

    SideBarHideTask(SideBar sideBar) {
        this.sideBar = sideBar;
    }

    @Override
    public void run() {
        // hide the indicator only if the index has not changed since this task was posted
        if(sideBar.currentIndex == sideBar.shownIndex)
            sideBar.indicatorView.setVisibility(View.INVISIBLE);
    }
}
