/*
 * Reacts to a tap on an option row in the filter popup by refreshing the category adapter and
 * having the item adapter select that option. The position is passed unchanged, and nothing is
 * applied to the flight list here.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.AdapterView;

import app.adapter2.IAirScreeningAdapter;
import app.adapter2.IAirItemAdapter;

class ListSelectFilterListener implements AdapterView.OnItemClickListener {
	final IAirTicketsListActivity activity;
	private final IAirScreeningAdapter sortAdapter;
	private final IAirItemAdapter filterAdapter;

	ListSelectFilterListener(IAirTicketsListActivity activity, IAirScreeningAdapter sortAdapter,
			IAirItemAdapter filterAdapter) {
		this.activity = activity;
		this.sortAdapter = sortAdapter;
		this.filterAdapter = filterAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		sortAdapter.refresh();
		filterAdapter.selectOption(position);
	}
}
