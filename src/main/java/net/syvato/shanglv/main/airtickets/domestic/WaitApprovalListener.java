/*
 * On click, closes the popup, opens the waiting-approval screen and finishes the order-filling
 * activity.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import net.syvato.shanglv.main.my.order.WaitApprovalActivity;

class WaitApprovalListener implements View.OnClickListener {

	final FillOrderActivity activity;
	private final PopupWindow popup;

	WaitApprovalListener(FillOrderActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
		Intent intent = new Intent(activity, WaitApprovalActivity.class);
		activity.startActivity(intent);
		// finishAnimation is zeroed before finish, as PremiumReasonActivity does when the finish
		// broadcast arrives.
		activity.finishAnimation = 0;
		activity.finish();
	}
}
