/*
 * A click handler that calls CheckInFragment.showPicker with 0, whichever view was clicked.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.view.View.OnClickListener;

class CheckInTypeZeroClickListener implements OnClickListener {

	final CheckInFragment fragment;

	CheckInTypeZeroClickListener(CheckInFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showPicker(0);
	}

}
