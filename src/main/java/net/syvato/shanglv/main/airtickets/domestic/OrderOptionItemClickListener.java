/*
 * Handles taps in the option list: saves the tapped position on the activity as bxChoice and
 * highlights the same position in the adapter.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.ScreeningListAdapter;

class OrderOptionItemClickListener implements AdapterView.OnItemClickListener {

	final FillOrderActivity activity;
	private final ScreeningListAdapter selector;

	OrderOptionItemClickListener(FillOrderActivity activity, ScreeningListAdapter selector) {
		this.activity = activity;
		this.selector = selector;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Both are set from one position, keeping the stored choice and the visible highlight in
		// step.
		activity.bxChoice = position;
		selector.setSelectedPosition(position);
	}

}
