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
        // Hides arrivalImage and sets the duration arrow back to pointing down.
        owner.activity.arrivalImage.setVisibility(View.GONE);
        owner.activity.durationImage.setImageResource(R.drawable.icon_down);
    }
}
