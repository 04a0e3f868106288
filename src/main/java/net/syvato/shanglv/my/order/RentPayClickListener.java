/*
 * Opens RentPayMethodActivity for the order object given at construction, passing its OrderNo
 * value under the extra OrderNO, and starts it for a result with request code 2.
 */
package net.syvato.shanglv.my.order;

import android.content.Intent;
import android.view.View;

import app.util.CommonUtils;

import net.syvato.shanglv.rent.RentPayMethodActivity;

import org.json.JSONObject;

/**
 * 去支付点击监听
 * 
 */
class RentPayClickListener implements View.OnClickListener {

	final RentOrderDetailActivity activity;
	private final JSONObject orderObject;

	RentPayClickListener(RentOrderDetailActivity activity, JSONObject order) {
		this.activity = activity;
		this.orderObject = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RentPayMethodActivity.class);
		// The JSON key is OrderNo while the extra key is OrderNO; the casing differs between the
		// two.
		intent.putExtra("OrderNO",CommonUtils.getJsonString(orderObject, "OrderNo"));
		activity.startActivityForResult(intent, 2);
	}
}
