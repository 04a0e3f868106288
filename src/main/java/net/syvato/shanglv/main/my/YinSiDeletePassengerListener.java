package net.syvato.shanglv.main.my;

import android.view.View;

import net.syvato.shanglv.main.info.UserPaperInfo;

/**
 * Saves the edited passenger under the traveler ID bound at construction, but only when showNetworkPrompt
 * returns true.
 */
class YinSiDeletePassengerListener implements View.OnClickListener {
	final IYinSiPassengersActivity activity;
	private final UserPaperInfo info;

	YinSiDeletePassengerListener(final IYinSiPassengersActivity pActivity,
			final UserPaperInfo pInfo) {
		activity = pActivity;
		info = pInfo;
	}

	@Override
	public void onClick(View v) {
		if (activity.showNetworkPrompt()) {
			activity.submitUpdate(info.getTravelerID());
		}
	}
}
