/*
 * Resets the filter popup when clicked. The activity rebuilds its screening items, and the draft
 * is refilled with the same group lists held in screeningGroups, not copies. Both adapters are
 * then pointed at the draft, and the item adapter keeps the currently selected category.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

import app.adapter2.IAirScreeningAdapter;
import app.adapter2.IAirItemAdapter;

class FilterResetClickListener implements View.OnClickListener {
	final IAirTicketsListActivity activity;
	private final IAirScreeningAdapter sortAdapter;
	private final IAirItemAdapter filterAdapter;

	FilterResetClickListener(IAirTicketsListActivity activity, IAirScreeningAdapter sortAdapter,
			IAirItemAdapter filterAdapter) {
		this.activity = activity;
		this.sortAdapter = sortAdapter;
		this.filterAdapter = filterAdapter;
	}

	@Override
	public void onClick(View v) {
		activity.buildScreeningItems();
		activity.screeningDraft.clear();
		for (int i = 0; i < activity.screeningGroups.size(); i++) {
			activity.screeningDraft.add(activity.screeningGroups.get(i));
		}

		sortAdapter.setGroups(activity.screeningDraft);
		filterAdapter.setGroups(activity.screeningDraft, activity.selectedScreenIndex);
	}
}
