/*
 * Expands or collapses the given layout on each click and swaps the arrow image to match. A GONE
 * layout becomes visible with one arrow drawable. Any other state, including INVISIBLE, is set to
 * GONE with the other arrow.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.syvato.shanglv.R;

class ToggleArrowLayoutListener implements View.OnClickListener {
	final IMoreSpaceActivity activity;
	private final LinearLayout layout;
	private final ImageView view;

	ToggleArrowLayoutListener(IMoreSpaceActivity activity, LinearLayout layout, ImageView view) {
		this.activity = activity;
		this.layout = layout;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (layout.getVisibility() == View.GONE) {
			layout.setVisibility(View.VISIBLE);
			view.setBackgroundResource(R.drawable.arrow_a_time);
		} else {
			layout.setVisibility(View.GONE);
			view.setBackgroundResource(R.drawable.arrow_b_time);
		}
	}
}
