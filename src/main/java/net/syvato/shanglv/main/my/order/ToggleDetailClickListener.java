/*
 * Shows or hides a detail layout on each click and swaps the arrow image to match: arrow_a_time
 * while the layout is shown, arrow_b_time while it is hidden.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.syvato.shanglv.R;

/**
 * OnClickListener for toggling details screen.
 */
class ToggleDetailClickListener implements View.OnClickListener
{
	final IOrderDetailActivity activity;
	private final LinearLayout detailLayout;
	private final ImageView arrowView;

	ToggleDetailClickListener(IOrderDetailActivity parentContext, LinearLayout topLayout, ImageView topArrow)
	{
		activity = parentContext;
		detailLayout = topLayout;
		arrowView = topArrow;
	}
	@Override
	public void onClick(View v)
	{
		// Only GONE counts as hidden; a layout in the INVISIBLE state is treated as shown, so the
		// click sets it to GONE.
		if (detailLayout.getVisibility() == View.GONE)
		{
			detailLayout.setVisibility(View.VISIBLE);
			arrowView.setBackgroundResource(R.drawable.arrow_a_time);
		}
		else
		{
			detailLayout.setVisibility(View.GONE);
			arrowView.setBackgroundResource(R.drawable.arrow_b_time);
		}
	}
}
