/*
 * Closes only the given popup on click; the order-filling activity stays open and nothing is
 * submitted or broadcast.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupListener implements View.OnClickListener {

	final FillOrderActivity activity;
	private final PopupWindow popup;

	DismissPopupListener(FillOrderActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
	}
}
