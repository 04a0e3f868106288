/*
 * On click, asks the activity to submit the order with arguments "1" and an empty string, then
 * dismisses the confirmation popup.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.PopupWindow;

class ConfirmPayListener implements View.OnClickListener {

	final FillOrderActivity activity;
	private final PopupWindow popup;

	ConfirmPayListener(FillOrderActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View contentView) {
		// The submit call comes first, so it runs while the popup is still showing.
		activity.submitOrder("1", "");
		popup.dismiss();
	}

}
