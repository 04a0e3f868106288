/*
 * Expands or collapses one section of the details screen on each click and sets the section's
 * arrow image to match: arrow_a_time when expanded, arrow_b_time when collapsed.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.syvato.shanglv.R;

/**
 * OnClickListener used for toggling sections in details screen.
 */
class ToggleSectionClickListener implements View.OnClickListener
{
	final IOrderDetailActivity activity;
	private final LinearLayout sectionLayout;
	private final ImageView sectionArrowView;

	ToggleSectionClickListener(IOrderDetailActivity parentContext, LinearLayout orderLayout, ImageView orderArrowView)
	{
		activity = parentContext;
		sectionLayout = orderLayout;
		sectionArrowView = orderArrowView;
	}

	@Override
	public void onClick(View v)
	{
		// Only the GONE state opens the section; VISIBLE or INVISIBLE both lead to collapsing it
		// to GONE.
		if (sectionLayout.getVisibility() == View.GONE)
		{
			sectionLayout.setVisibility(View.VISIBLE);
			sectionArrowView.setBackgroundResource(R.drawable.arrow_a_time);
		}
		else
		{
			sectionLayout.setVisibility(View.GONE);
			sectionArrowView.setBackgroundResource(R.drawable.arrow_b_time);
		}
	}
}
