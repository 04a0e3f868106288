/*
 * Cancel callback for the visa cancel-order dialog; its empty body means declining sends no
 * request and leaves cancelFlag unchanged.
 */
package net.syvato.shanglv.my.order;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

class VisaCancelCancelListener implements ConfirmDialog.CancelListener {
	final VisaOrderDetailActivity activity;

	VisaCancelCancelListener(VisaOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Context context) {
	}
}
