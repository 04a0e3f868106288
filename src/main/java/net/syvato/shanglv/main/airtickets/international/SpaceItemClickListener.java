/*
 * Opens the order form directly for the cabin at this row's position, sending both flights and
 * that cabin from the activity's list. No air-rules request or popup is involved.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 选择一个仓位进入填写订单
 */
class SpaceItemClickListener implements View.OnClickListener {
	final IMoreSpaceActivity.SpaceAdapter adapter;
	private final int position;

	SpaceItemClickListener(IMoreSpaceActivity.SpaceAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.activity, IFillOrderActivity.class);
		intent.putExtra("flightInfo", adapter.activity.goFlight);
		intent.putExtra("flightInfoBack", adapter.activity.returnFlight);
		// The cast makes putExtra take the Serializable overload.
		intent.putExtra("spaceInfo", (Serializable) adapter.activity.spaceInfos.get(position));
		adapter.activity.startActivity(intent);
	}
}
