/*
 * Dismisses the given popup on click, leaving the order-filling activity open and its state
 * untouched.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.PopupWindow;

class ClosePopupListener implements View.OnClickListener {

	final FillOrderActivity activity;
	private final PopupWindow popup;

	ClosePopupListener(FillOrderActivity activity, PopupWindow popup2) {
		this.activity = activity;
		popup = popup2;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
	}
}
