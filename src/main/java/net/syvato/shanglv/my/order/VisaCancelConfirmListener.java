/*
 * On confirm, shows the activity's popup at the tapped view, sets cancelFlag to 1 so onSuccess
 * treats an OrderNo reply as a finished cancel, then sends the cancel request.
 */
package net.syvato.shanglv.my.order;

import android.content.Context;
import android.view.View;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

class VisaCancelConfirmListener implements ConfirmDialog.ChoiceOkListener {
	final VisaOrderDetailActivity activity;
	private final View rootView;

	VisaCancelConfirmListener(VisaOrderDetailActivity activity, View v) {
		this.activity = activity;
		this.rootView = v;
	}

	@Override
	public void onConfirm(Context context) {
		activity.showPop(rootView);
		activity.cancelFlag = 1;
		activity.cancelOrder();
	}
}
