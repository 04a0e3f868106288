/*
 * Mirrors a row's checkbox into that row's UserInfo through setSelectedT, a flag separate from the
 * one setSelected changes; unchecking clears it for that row only.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.UserInfo;

class TextingCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ChooseTextingActivity.TextingAdapter owner;
	private final UserInfo userInfo;

	TextingCheckListener(ChooseTextingActivity.TextingAdapter context, UserInfo userInfo) {
		owner = context;
		this.userInfo = userInfo;
	}

	@Override
	public void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		userInfo.setSelectedT(isChecked);
	}
}
