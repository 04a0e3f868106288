/*
 * Shows a single wheel popup titled for cost center that lists the keys of the activity's
 * costCenterMap.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

import java.util.Iterator;

import app.util.WheelPopupHelper;

class CostCenterPickClickListener implements View.OnClickListener {
	final IYinGongPassengersNewActivity activity;

	CostCenterPickClickListener(final IYinGongPassengersNewActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		final String[] genders = new String[activity.costCenterMap.size()];
		final Iterator<String> names = activity.costCenterMap.keySet().iterator();
		// Keys are copied in the map's own iteration order, which is the order the wheel receives
		// them in; an empty map yields a zero-length array.
		for (int j = 0; names.hasNext(); j++) {
			final String key = names.next();
			genders[j] = key;
		}

		WheelPopupHelper.showSingleWheelPopup(activity,
				activity, genders, "成本中心", activity.costCenterIndex, 0);
	}
}
