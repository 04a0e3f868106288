/*
 * Click handler that only dismisses the given popup, leaving the order and the activity's state as
 * they are.
 */
package net.syvato.shanglv.my.order;

import android.view.View;
import android.widget.PopupWindow;

class RentPopCancelListener implements View.OnClickListener {
	final RentOrderDetailActivity activity;
	private final PopupWindow popup;

	RentPopCancelListener(RentOrderDetailActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
