/*
 * When the row checkbox becomes checked, opens YinGongPassengersActivity for this UserInfo with
 * CostCenter set to true. It passes on type "T" only if the current activity was started with it,
 * then resets selectIndex to 0 and finishes RentSelectPassengerZuzhi. Unchecking the box does
 * nothing.
 */
package net.syvato.shanglv.rent;

import android.content.Intent;
import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;

class ZuzhiCheckChangeListener implements CompoundButton.OnCheckedChangeListener{
	final RentSelectPassengerZuzhi.ZuzhiAdapter owner;
	private final UserInfo userInfo;

	ZuzhiCheckChangeListener(RentSelectPassengerZuzhi.ZuzhiAdapter owner, UserInfo userInfo) {
		this.owner = owner;
		this.userInfo = userInfo;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			Intent intent = new Intent(owner.activity, YinGongPassengersActivity.class);
			intent.putExtra("UserInfo", userInfo);
			intent.putExtra("CostCenter", true);
			if (owner.activity.getIntent().getStringExtra("type") != null && owner.activity.getIntent().getStringExtra("type").equals("T")) {
				intent.putExtra("type", "T");
			}
			owner.activity.startActivity(intent);
			owner.activity.selectIndex = 0;
			owner.activity.finish();
		}
	}
}
