/*
 * Handler callback that makes the order-detail activity request its detail again on message code 0
 * and ignores every other code.
 */
package net.syvato.shanglv.main.my.order;

import android.os.Handler;
import android.os.Message;

class OrderDetailMessageHandler implements Handler.Callback {

	final IOrderDetailActivity activity;

	OrderDetailMessageHandler(IOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.requestOrderDetail();
			break;

		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

}
