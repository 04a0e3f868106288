/*
 * Click listener for the top bar's back area that forwards each click to the activity's
 * overridable onBackClicked hook.
 */
package net.syvato.shanglv.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BaseHasTopActivity activity;

    BackClickListener(BaseHasTopActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackClicked();
	}
}
