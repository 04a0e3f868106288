/*
 * Toggles one star option in the filter popup, where index 0 is the no-limit option. Each layout's
 * tag holds a Boolean selected flag, which the price filter listener later reads, and each toggle
 * also swaps the background and text colour. Picking 0 clears every other option, and picking a
 * specific level clears 0.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.syvato.shanglv.R;

class HotelListStarFilterListener implements View.OnClickListener {
	final HotelListActivity activity;
	private final LinearLayout[] layouts;
	private final TextView[] views;
	private final int index;

	HotelListStarFilterListener(HotelListActivity activity, int index, LinearLayout[] layoutViews, TextView[] textViews) {
		this.activity = activity;
		this.index = index;
		this.layouts = layoutViews;
		this.views = textViews;
	}

	public void onClick(View v) {
		if (index == 0) {// 选中不限
			for (int i = 1; i < layouts.length; i++) {
				layouts[i].setTag(false);
				layouts[i].setBackgroundResource(R.drawable.s_g);
				views[i].setTextColor(activity.getResources().getColor(R.color.c666));
			}
			layouts[0].setTag(true);
			layouts[0].setBackgroundResource(R.drawable.star_blue);
			views[0].setTextColor(activity.getResources().getColor(R.color.main_small));
		} else {// 选中具体星级
			if ((Boolean) layouts[index].getTag()) {
				// Counts the selected levels from 1 upward, this one included.
				int trueCount = 0;
				for (int i = 1; i < layouts.length; i++) {
					if ((Boolean) layouts[i].getTag()) {
						trueCount++;
					}
				}
				// With two or more levels selected, this one is deselected. When it is the only
				// one, the tap is ignored, so at least one option always stays selected.
				if (trueCount >= 2) {
					layouts[index].setTag(false);
					layouts[index].setBackgroundResource(R.drawable.s_g);
					views[index].setTextColor(activity.getResources().getColor(R.color.c666));
				}
			} else {
				layouts[index].setTag(true);
				layouts[index].setBackgroundResource(R.drawable.star_blue);
				views[index].setTextColor(activity.getResources().getColor(R.color.main_small));

				layouts[0].setTag(false);
				layouts[0].setBackgroundResource(R.drawable.s_g);
				views[0].setTextColor(activity.getResources().getColor(R.color.c666));
			}
		}
	}
}
