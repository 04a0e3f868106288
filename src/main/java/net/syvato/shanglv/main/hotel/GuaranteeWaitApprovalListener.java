/*
 * Sends the user from the guarantee screen to the wait-approval list and then closes the guarantee
 * screen.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.my.order.WaitApprovalActivity;

class GuaranteeWaitApprovalListener implements View.OnClickListener {
	
	final HotelOrderGuaranteeActivity guaranteeActivity;

	GuaranteeWaitApprovalListener(HotelOrderGuaranteeActivity guaranteeActivity) {
		this.guaranteeActivity = guaranteeActivity;
	}

	@Override public void onClick(View v) {
		// The intent names WaitApprovalActivity explicitly and carries no extras, so nothing from
		// this order is passed to that screen.
		Intent intent = new Intent(guaranteeActivity, WaitApprovalActivity.class);
		// Opens the wait-approval list, then resets finishAnimation to 0 before closing this screen.
		guaranteeActivity.startActivity(intent);
		guaranteeActivity.finishAnimation = 0;
		guaranteeActivity.finish();
	}
}
