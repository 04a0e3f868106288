package net.syvato.shanglv.visa;

import android.view.View;

import net.syvato.shanglv.R;

/**
 * Puts the filter header's background back to white and hides the panel's mask.
 */
class ResetViewRunnable implements Runnable {
    final HidePanelListener holder;

    ResetViewRunnable(HidePanelListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.sqdLayout.setBackgroundColor(holder.activity.getResources().getColor(R.color.white));
        holder.activity.allLayout.setVisibility(View.GONE);
    }
}
