/*
 * Opens the keyword search screen with the activity's keyword groups as a Serializable extra, only
 * while the loading view is not visible, so taps during loading are ignored.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import net.syvato.shanglv.R;

class HotelKeywordSearchClickListener implements View.OnClickListener {
	final HotelKeywordActivity activity;

	HotelKeywordSearchClickListener(HotelKeywordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.findViewById(R.id.loading).getVisibility() != View.VISIBLE) {
			Intent intent = new Intent(activity, KeyWordSearchActivity.class);
			intent.putExtra("keywordlist", (Serializable) activity.keywordGroups);
			activity.startActivity(intent);
		}
	}
}
