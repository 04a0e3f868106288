/*
 * Opens VisaDetailActivity for the order object captured when the detail loaded, copying VisaID,
 * TravelType and MappingCode into the extras visaId, costType and mappingCode. The object is the
 * OrderInfo from fillOrderInfo, which installs a fresh listener on each load, so a tap uses the
 * latest data.
 */
package net.syvato.shanglv.my.order;

import android.content.Intent;
import android.view.View;

import app.util.CommonUtils;

import net.syvato.shanglv.visa.VisaDetailActivity;

import org.json.JSONObject;

/**
 * 签证明细点击
 * 
 */
class VisaDetailClickListener implements View.OnClickListener {
	final VisaOrderDetailActivity activity;
	private final JSONObject orderObject;

	VisaDetailClickListener(VisaOrderDetailActivity activity, JSONObject obj) {
		this.activity = activity;
		this.orderObject = obj;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisaDetailActivity.class);
		intent.putExtra("visaId",
				CommonUtils.getJsonString(orderObject, "VisaID"));
		intent.putExtra("costType",
				CommonUtils.getJsonString(orderObject, "TravelType"));
		intent.putExtra("mappingCode",
				CommonUtils.getJsonString(orderObject, "MappingCode"));
		activity.startActivity(intent);
	}
}
