/*
 * Cancel callback for the train order ConfirmDialog; its empty onCancel means declining sends no
 * request.
 */
package net.syvato.shanglv.my.order;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

class TrainDialogCancelListener implements ConfirmDialog.CancelListener {
	final TrainOrderDetailActivity activity;

	TrainDialogCancelListener(TrainOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Context context) {
	}
}
