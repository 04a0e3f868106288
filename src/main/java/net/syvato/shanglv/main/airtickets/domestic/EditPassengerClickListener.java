/*
 * Opens an editing screen for one row's passenger, choosing between two screens by the activity's
 * publicOrPrivate value and passing the UserInfo and, when present, a type flag along.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;
import net.syvato.shanglv.main.my.YinSiPassengersActivity;

class EditPassengerClickListener implements View.OnClickListener {

	final ChoosePassengersActivity.PassengerAdapter owner;
	private final UserInfo userInfo;

	EditPassengerClickListener(ChoosePassengersActivity.PassengerAdapter context, UserInfo userInfo) {
		owner = context;
		this.userInfo = userInfo;
	}

	@Override
	public void onClick(View view) {
		// Value "2" selects YinSiPassengersActivity; any other value falls to
		// YinGongPassengersActivity.
		if (owner.activity.publicOrPrivate.equals("2")) {
			Intent intent = new Intent(owner.context,
					YinSiPassengersActivity.class);
			intent.putExtra("UserInfo", userInfo);

			// The "H" type is forwarded only when the caller's intent carried exactly that value;
			// a missing or different type is dropped.
			if (owner.activity.getIntent().getStringExtra("type") != null
					&& owner.activity.getIntent().getStringExtra("type")
							.equals("H")) {
				intent.putExtra("type", "H");
			}

			owner.context.startActivity(intent);
		} else {
			Intent intent = new Intent(owner.activity,
					YinGongPassengersActivity.class);
			intent.putExtra("UserInfo", userInfo);
			// Only this branch sets CostCenter, and always to false.
			intent.putExtra("CostCenter", false);

			if (owner.activity.getIntent().getStringExtra("type") != null
					&& owner.activity.getIntent().getStringExtra("type")
							.equals("H")) {
				intent.putExtra("type", "H");
			}

			owner.activity.startActivity(intent);
		}

	}
}
