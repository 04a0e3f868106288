/*
 * A click handler that asks CheckInFragment.showPicker for picker 1; which view was clicked plays
 * no part.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.view.View.OnClickListener;

class CheckInTypeOneClickListener implements OnClickListener {

	final CheckInFragment fragment;

	CheckInTypeOneClickListener(CheckInFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showPicker( 1);
	}
}
