/*
 * On click, broadcasts the finish action; unlike PayWebViewFinishListener, it does not finish the
 * activity itself.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;

class SendFinishBroadcastListener implements View.OnClickListener {
	final MoreSpaceActivity activity;

	SendFinishBroadcastListener(MoreSpaceActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.jintai.finish");
		activity.sendBroadcast(intent);
	}
}
