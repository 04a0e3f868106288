/*
 * An item click handler with an empty body: taps on the attached list are received and ignored,
 * and the stored activity is never used.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.AdapterView;

class ScreeningNoOpItemClickListener implements AdapterView.OnItemClickListener {

	final HotelScreeningActivity screeningActivity;

	ScreeningNoOpItemClickListener(HotelScreeningActivity screeningActivity) {
		this.screeningActivity = screeningActivity;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
