/*
 * Click handler that closes the given popup and does nothing else, so no cancel request is sent
 * from here.
 */
package net.syvato.shanglv.my.order;

import android.view.View;
import android.widget.PopupWindow;

class RentPopCloseListener implements View.OnClickListener {
	final RentOrderDetailActivity activity;
	private final PopupWindow popup;

	RentPopCloseListener(RentOrderDetailActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
