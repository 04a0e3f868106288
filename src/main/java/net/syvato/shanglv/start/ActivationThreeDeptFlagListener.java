/*
 * Dismiss callback for the step-three cost-centre popup; it sets costCenterOpen to true each time
 * the popup is dismissed.
 */
package net.syvato.shanglv.start;

import net.syvato.shanglv.rewriteviews.ListPopup;

class ActivationThreeDeptFlagListener implements ListPopup.DismissCallback {
	
	final ActivationUserThreeActivity activity;
	
	ActivationThreeDeptFlagListener(ActivationUserThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismissed() {
		activity.costCenterOpen = true;
	}
}
