/*
 * Confirm callback for the train order ConfirmDialog that forwards the user's yes to the
 * activity's requestCancelOrder, with no check of its own.
 */
package net.syvato.shanglv.my.order;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

class TrainDialogConfirmListener implements ConfirmDialog.ChoiceOkListener {
	final TrainOrderDetailActivity activity;

	TrainDialogConfirmListener(TrainOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(Context context) {
		activity.requestCancelOrder();
	}
}
