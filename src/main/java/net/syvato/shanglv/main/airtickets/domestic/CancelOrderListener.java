/*
 * On click, closes its popup, broadcasts the shared finish action so other screens registered for
 * it can close, and then finishes the order-filling activity itself.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class CancelOrderListener implements View.OnClickListener {

	final FillOrderActivity activity;
	private final PopupWindow popup;

	CancelOrderListener(FillOrderActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();

		Intent intent = new Intent();
		intent.setAction("com.jintai.finish");
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
