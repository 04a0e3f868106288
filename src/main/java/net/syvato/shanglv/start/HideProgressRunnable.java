/*
 * Hides the activity's promptText on the UI thread, reaching it through the holder's listener. It
 * is skipped once that activity is finishing.
 */
package net.syvato.shanglv.start;

import android.view.View;

class HideProgressRunnable implements Runnable {
	
	final VerificationHintHideTask holder;
	
	HideProgressRunnable(VerificationHintHideTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		if (!holder.listener.activity.isFinishing()) {
			holder.listener.activity.promptText.setVisibility(View.GONE);
		}
	}
}
