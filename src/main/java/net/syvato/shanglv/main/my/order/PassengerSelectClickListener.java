/*
 * Opens the passenger list screen on click and passes the activity's passenger array as JSON text
 * under the "passenger" extra, so the receiving screen gets a string, not the array object.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.my.order.PassengerCbActivity;

/**
 * OnClickListener that opens the passenger list.
 */
class PassengerSelectClickListener implements View.OnClickListener
{
	final IOrderDetailActivity activity;

	PassengerSelectClickListener(IOrderDetailActivity parentContext)
	{
		activity = parentContext;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PassengerCbActivity.class);
		intent.putExtra("passenger", activity.passengerInfoArray.toString());
		activity.startActivity(intent);
	}
}
