/*
 * On click closes the popup, then either requests the flight price again or moves on to the order
 * check step.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.PopupWindow;

class SubmitOrderListener implements View.OnClickListener {

	final FillOrderActivity activity;
	private final PopupWindow popup;

	SubmitOrderListener(FillOrderActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {

		popup.dismiss();

		// With exactly two flights and retryFlightPrice set, the flag is cleared before requesting
		// the price with 1, so the next such click goes to requestOrderCheckType.
		if (activity.orderFieldsInfo.getOrderFlightInfos().size() == 2
				&& activity.retryFlightPrice) {
			activity.retryFlightPrice = false;
			activity.requestFlightPrice(1);
		} else {
			activity.requestOrderCheckType();
		}

	}
}
