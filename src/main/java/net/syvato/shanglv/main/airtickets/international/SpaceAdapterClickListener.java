/*
 * Shows the full cabin list: a new SpaceAdapter over all cabin infos replaces the current one, and
 * the more-cabins button is hidden.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

/**
 * 更多仓位按钮
 */
class SpaceAdapterClickListener implements View.OnClickListener {
	final IMoreSpaceActivity activity;

	SpaceAdapterClickListener(IMoreSpaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.adapter = activity.new SpaceAdapter(activity, activity.spaceInfos);
		activity.listView.setAdapter(activity.adapter);
		activity.moreSpaceText.setVisibility(View.GONE);
	}
}
