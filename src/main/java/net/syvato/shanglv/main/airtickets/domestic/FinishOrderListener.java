/*
 * Finishes the order-filling activity on click; when finishAll is 1 it first broadcasts the shared
 * finish action so other registered screens close too.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;

class FinishOrderListener implements View.OnClickListener {

	final FillOrderActivity activity;
	private final int finishAll;

	FinishOrderListener(FillOrderActivity activity, int finishAll) {
		this.activity = activity;
		this.finishAll = finishAll;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		// Any other value, such as 0, closes only this activity.
		if (finishAll == 1) {
			intent = new Intent();
			intent.setAction("com.jintai.finish");
			activity.sendBroadcast(intent);
		}
		activity.finish();
	}
}
