package net.syvato.shanglv.main.hotel;

import android.view.View;

class HotelOrderTagSelectListener implements View.OnClickListener {
	
	final HotelOrderActivity activity;

	HotelOrderTagSelectListener(HotelOrderActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		// The clicked view must carry a tag, or toString throws.
		activity.standardView.setText(v.getTag().toString());
		activity.standardLayout.setVisibility(View.VISIBLE);
	}
}
