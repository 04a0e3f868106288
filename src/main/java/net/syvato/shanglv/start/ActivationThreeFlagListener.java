/*
 * Dismiss callback for the step-three gender popup; it sets genderOpen to true each time the popup
 * is dismissed.
 */
package net.syvato.shanglv.start;

import net.syvato.shanglv.rewriteviews.ListPopup;

class ActivationThreeFlagListener implements ListPopup.DismissCallback {
	
	final ActivationUserThreeActivity activity;
	
	ActivationThreeFlagListener(ActivationUserThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismissed() {
		activity.genderOpen = true;
	}
}
