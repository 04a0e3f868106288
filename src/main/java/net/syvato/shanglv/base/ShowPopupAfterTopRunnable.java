/*
 * Runnable posted by BaseHasTopActivity.showPopAfter, with the same checks as the BaseActivity
 * variant: it shows the loading popup on the view only if both exist and the popup is not already
 * showing.
 */
package net.syvato.shanglv.base;

import android.view.View;

import app.util.Logger;

class ShowPopupAfterTopRunnable implements Runnable {
	final BaseHasTopActivity activity;
	private final View view;

    ShowPopupAfterTopRunnable(BaseHasTopActivity activity, View view) {
        this.activity = activity;
        this.view = view;
	}

	@Override
	public void run() {
		if (view != null && activity.popup != null && !activity.popup.isShowing()) {
			activity.popup.show(view);
			Logger.log(getClass().getName(), "pop is show in showPopAfter");
		}
	}
}
