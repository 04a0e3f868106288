/*
 * Records which row was tapped in a ScreeningJsonAdapter so the list can mark it; unlike the order
 * option listener, it stores nothing on the activity.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.ScreeningJsonAdapter;

class OptionItemClickListener implements AdapterView.OnItemClickListener {

	final FillOrderActivity activity;
	private final ScreeningJsonAdapter selector;

	OptionItemClickListener(FillOrderActivity activity, ScreeningJsonAdapter selector) {
		this.activity = activity;
		this.selector = selector;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		selector.setSelectedIndex(position);
		
	}

}
