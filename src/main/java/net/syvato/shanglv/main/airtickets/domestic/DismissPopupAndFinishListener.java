/*
 * On click, dismisses the popup first and then finishes the order-filling activity, without
 * sending the shared finish broadcast that other listeners use.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupAndFinishListener implements View.OnClickListener {

	final FillOrderActivity activity;
	private final PopupWindow popup;

	DismissPopupAndFinishListener(FillOrderActivity activity2, PopupWindow popup2) {
		activity = activity2;
		popup = popup2;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
		activity.finish();
	}
}
