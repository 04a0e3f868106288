/*
 * Handles the dismiss choice of the cancel-order confirm dialog; onCancel does nothing, so the
 * order stays as it is.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

/**
 * The Listener for aborting order cancelation.
 */
class CancelOrderDismissListener implements ConfirmDialog.CancelListener
{
	final OrderActionClickListener parent;

	CancelOrderDismissListener(OrderActionClickListener parentContext)
	{
		parent = parentContext;
	}

	@Override
	public void onCancel(Context context) {}
}
