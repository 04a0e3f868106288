/*
 * A click handler that closes SelectDateActivity without setting a result, whichever view was
 * clicked.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.view.View.OnClickListener;

class SelectDateFinishClickListener implements OnClickListener {

	final SelectDateActivity activity;

	SelectDateFinishClickListener(SelectDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
