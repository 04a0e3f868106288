/*
 * Opens the passenger editor for one UserInfo when its control is clicked. A travelType of "2"
 * goes to YinSiPassengersActivity; any other value goes to YinGongPassengersActivity with
 * CostCenter set to false.
 */
package net.syvato.shanglv.rent;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;
import net.syvato.shanglv.main.my.YinSiPassengersActivity;

class PassengerEditClickListener implements View.OnClickListener {
	final RentSelectPassenger.PassengerAdapter owner;
	private final UserInfo userInfo;

	PassengerEditClickListener(RentSelectPassenger.PassengerAdapter owner, UserInfo userInfo) {
		this.owner = owner;
		this.userInfo = userInfo;
	}

	@Override
	public void onClick(View v) {
		// travelType is dereferenced here, so it must be set before any click.
		if (owner.activity.travelType.equals("2")) {
			Intent intent = new Intent(owner.context, YinSiPassengersActivity.class);
			intent.putExtra("UserInfo", userInfo);
			// The "type" extra is passed on only when the hosting activity was itself started with
			// type "T".
			if (owner.activity.getIntent().getStringExtra("type") != null && owner.activity.getIntent().getStringExtra("type").equals("T")) {
				intent.putExtra("type", "T");
			}
			// This branch starts the activity through the adapter's context; the other branch
			// starts it through the activity.
			owner.context.startActivity(intent);
		} else {
			Intent intent = new Intent(owner.activity, YinGongPassengersActivity.class);
			intent.putExtra("UserInfo", userInfo);
			intent.putExtra("CostCenter", false);
			if (owner.activity.getIntent().getStringExtra("type") != null && owner.activity.getIntent().getStringExtra("type").equals("T")) {
				intent.putExtra("type", "T");
			}
			owner.activity.startActivity(intent);
		}
	}
}
