/*
 * Applies a tapped refund reason: it shows the down arrow, puts the reason at the clicked position
 * into the reason view, marks the picker closed and hides it.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.AdapterView;

class RefundReasonItemClickListener implements AdapterView.OnItemClickListener
{
	final IRefundOrderActivity activity;

	RefundReasonItemClickListener(IRefundOrderActivity parentContext)
	{
		activity = parentContext;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.refundReasonView.setCompoundDrawables(null, null, activity.arrowDownDrawable, null);
		// position indexes refundReasons directly, so the picker must show that same list in the
		// same order.
		activity.refundReasonView.setText(activity.refundReasons.get(position));
		activity.reasonClosed = true;
		activity.reasonPicker.hide();
	}
}
