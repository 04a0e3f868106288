/*
 * Confirms a forced cancel: sets the activity's force flag to "Y", then calls cancelOrder, then
 * dismisses the popup; force is set first, so it already holds "Y" when cancelOrder runs.
 */
package net.syvato.shanglv.my.order;

import android.view.View;
import android.widget.PopupWindow;

class RentPopConfirmListener implements View.OnClickListener {
	final RentOrderDetailActivity activity;
	private final PopupWindow popup;

	RentPopConfirmListener(RentOrderDetailActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		activity.force = "Y";
		activity.cancelOrder();
		popup.dismiss();
	}
}
