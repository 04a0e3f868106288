/*
 * On click, sends a broadcast with the finish action so receivers registered for it can react,
 * then finishes this activity.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;

class PayWebViewFinishListener implements View.OnClickListener {

	PayWebViewFinishListener(final PayWebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.jintai.finish");
		activity.sendBroadcast(intent);
		activity.finish();
	}

	final PayWebViewActivity activity;
}
