/*
 * Handles row taps in RentSelectPassengerZuzhi. For a row whose checkbox is unchecked, it opens
 * YinGongPassengersActivity with that user and CostCenter set to true. It then resets selectIndex
 * and finishes the activity.
 */
package net.syvato.shanglv.rent;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import java.io.Serializable;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;

class ZuzhiItemClickListener implements AdapterView.OnItemClickListener {
	final RentSelectPassengerZuzhi activity;

	ZuzhiItemClickListener(RentSelectPassengerZuzhi activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is ignored.
		if (position != 0) {
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			// Rows with no checkbox view are also ignored.
			if (checkBox != null)
				if (checkBox.isChecked() == false) {
					Intent intent = new Intent(activity, YinGongPassengersActivity.class);
					// Two rows come before the users, so position 2 maps to users element 0.
					intent.putExtra("UserInfo", (Serializable) activity.users.get(position - 2));
					intent.putExtra("CostCenter", true);
					// This path passes on type "H", whereas the checkbox listener passes on "T".
					if (activity.getIntent().getStringExtra("type") != null && activity.getIntent().getStringExtra("type").equals("H")) {
						intent.putExtra("type", "H");
					}
					activity.startActivity(intent);
					activity.selectIndex = 0;
					activity.finish();
				}
		}
	}
}
