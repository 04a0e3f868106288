/*
 * Flips the pending direct-only flag on each click and sets the icon to match. Only the pending
 * value changes here; the apply listener is what copies it into directOnly.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.ImageView;

import net.syvato.shanglv.R;

class ToggleStateClickListener implements View.OnClickListener {
	final IAirTicketsListActivity activity;
	private final ImageView icon;

	ToggleStateClickListener(IAirTicketsListActivity activity, ImageView view) {
		this.activity = activity;
		this.icon = view;
	}

	@Override
	public void onClick(View v) {
		if (activity.pendingDirectOnly) {
			activity.pendingDirectOnly = false;
			icon.setBackgroundResource(R.drawable.off);
		} else {
			activity.pendingDirectOnly = true;
			icon.setBackgroundResource(R.drawable.btn_gray_h);
		}
	}
}
