/*
 * Dismisses the popup window given at construction when the bound view is clicked; the stored
 * activity is not read here.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.PopupWindow;

class PopupCloseListener implements View.OnClickListener {
	final IMoreSpaceActivity activity;
	private final PopupWindow window;

	PopupCloseListener(IMoreSpaceActivity activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
	}
}
