package net.syvato.shanglv.train;

import android.view.View;

import net.syvato.shanglv.R;

/**
 * 隐藏视图并重置箭头图标
 */
class CollapseArrowRunnable implements Runnable {
    final PopAnimationListener owner;

    CollapseArrowRunnable(PopAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Hides the backdrop and sets the price detail arrow back to pointing down.
        owner.activity.bottomPopBg.setVisibility(View.GONE);
        owner.activity.showPriceDetailIcon.setImageResource(R.drawable.icon_down);
    }
}
