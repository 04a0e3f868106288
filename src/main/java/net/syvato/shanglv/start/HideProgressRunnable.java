package net.syvato.shanglv.start;

import android.view.View;

class HideProgressRunnable implements Runnable {
	
	final ProgressHolder holder;
	
	HideProgressRunnable(ProgressHolder holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		if (!holder.task.activity.isFinishing()) {
			holder.task.activity.networkPrompt.setVisibility(View.GONE);
		}
	}
}
