/*
 * Keeps a passenger's JSON entry in step with its checkbox: on each change it writes the new state
 * into that object's select field and swaps the box background between icon_g when checked and
 * icon_g_1 when cleared.
 */
package net.syvato.shanglv.my.order;

import android.widget.CompoundButton;

import app.util.CommonUtils;

import net.syvato.shanglv.R;

import org.json.JSONObject;

class TrainPassengerCheckListener implements CompoundButton.OnCheckedChangeListener {
	final TrainOrderDetailActivity.PassengerAdapter holder;
	private final JSONObject orderObject;
	private final TrainOrderDetailActivity.PassengerAdapter.PassengerViewHolder itemHolder;

	TrainPassengerCheckListener(TrainOrderDetailActivity.PassengerAdapter holder, JSONObject object,TrainOrderDetailActivity.PassengerAdapter.PassengerViewHolder item) {
		this.holder = holder;
		this.orderObject = object;
		this.itemHolder = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Stored as a boolean under select, true when checked and false when cleared, on the
		// object given at construction.
		CommonUtils.putJsonBoolean(orderObject, "select", isChecked);
		if (isChecked) {
			itemHolder.checkBox.setBackgroundResource(R.drawable.icon_g);
		} else {
			itemHolder.checkBox
					.setBackgroundResource(R.drawable.icon_g_1);
		}
	}
}
