/*
 * Commits the filter popup's pending choices when apply is clicked. The direct-only flag and a
 * copy of every draft group become the applied state. The check icon is shown or hidden from the
 * selected options, and the adapter's groups are applied to the flight list before the popup
 * closes.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.main.info.IAirScreeningItem;

import app.adapter2.IAirItemAdapter;

class FilterApplyClickListener implements View.OnClickListener {
	final IAirTicketsListActivity activity;
	private final IAirItemAdapter filterAdapter;

	FilterApplyClickListener(IAirTicketsListActivity activity, IAirItemAdapter filterAdapter) {
		this.activity = activity;
		this.filterAdapter = filterAdapter;
	}

	@Override
	public void onClick(View v) {
		// 保存筛选状态到真实的filters
		activity.directOnly = activity.pendingDirectOnly;
		// Each draft item is copied into a new object, so later draft edits do not change the
		// applied groups.
		activity.screeningGroups.clear();
		for (List<IAirScreeningItem> group : activity.screeningDraft) {
			List<IAirScreeningItem> clonedGroup = new ArrayList<>();
			for (IAirScreeningItem item : group) {
				IAirScreeningItem clonedItem = new IAirScreeningItem();
				clonedItem.setName(item.getName());
				clonedItem.setNotmustmark(item.getNotmustmark());
				clonedItem.setOptional(item.isOptional());
				clonedItem.setSelected(item.isSelected());
				clonedGroup.add(clonedItem);
			}
			activity.screeningGroups.add(clonedGroup);
		}

		List<List<IAirScreeningItem>> groups = filterAdapter.getGroups();

		// Needs at least five groups, with two or more items in group 1. The icon can be hidden
		// only when these first options, and the second option of group 1, are selected.
		if (groups.get(0).get(0).isSelected() && groups.get(2).get(0).isSelected()
				&& groups.get(3).get(0).isSelected() && groups.get(4).get(0).isSelected()
				&& groups.get(1).get(1).isSelected()) {
			boolean isfirst = true;
			int k = 1;
			// Sets k to the index of the first optional item in group 2 plus one, because both
			// checks fire on the same pass. For example, first optional at index 2 gives k = 3;
			// with none, k stays 1.
			for (int i = 0; i < groups.get(2).size(); i++) {
				if (isfirst == true && groups.get(2).get(i).isOptional()) {
					isfirst = false;
				}
				if (isfirst == false && groups.get(2).get(i).isOptional()) {
					k = i + 1;
					break;
				}
			}

			// Group 1 item k is read only if it exists; otherwise the icon stays visible.
			if (groups.get(1).size() > k && groups.get(1).get(k).isSelected()) {
				activity.checkIcon.setVisibility(View.GONE);
			} else {
				activity.checkIcon.setVisibility(View.VISIBLE);
			}
		} else {
			activity.checkIcon.setVisibility(View.VISIBLE);
		}

		activity.applyScreening(groups);
		activity.dismissPopup();
	}
}
