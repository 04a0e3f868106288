package net.syvato.shanglv.visa;

import android.view.View;

import net.syvato.shanglv.R;

/**
 * Puts the activity's background back to white and hides the cover view.
 */
class ResetViewRunnable implements Runnable {
    final ChoosePassengerViewHolder holder;

    ResetViewRunnable(ChoosePassengerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.backgroundView.setBackgroundColor(holder.activity.getResources().getColor(R.color.white));
        holder.activity.coverView.setVisibility(View.GONE);
    }
}
