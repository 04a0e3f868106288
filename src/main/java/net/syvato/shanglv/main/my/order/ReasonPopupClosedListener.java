/*
 * When the reason list popup is dismissed, resets the reason view's right-hand icon to the down
 * arrow and marks the picker closed, so the icon and the flag stay in step.
 */
package net.syvato.shanglv.main.my.order;

import net.syvato.shanglv.rewriteviews.ListPopup;

class ReasonPopupClosedListener implements ListPopup.DismissCallback
{
	final IRefundOrderActivity activity;

	ReasonPopupClosedListener(IRefundOrderActivity parentContext)
	{
		activity = parentContext;
	}

	@Override
	public void onDismissed()
	{
		activity.refundReasonView.setCompoundDrawables(null, null, activity.arrowDownDrawable, null);
		activity.reasonClosed = true;
	}
}
