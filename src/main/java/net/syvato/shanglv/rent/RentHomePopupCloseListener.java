/*
 * On click, dismisses the popup first and then finishes the RentHomeActivity that showed it, so
 * both close together.
 */
package net.syvato.shanglv.rent;

import android.view.View;
import android.widget.PopupWindow;

class RentHomePopupCloseListener implements View.OnClickListener {
	
	final RentHomeActivity activity;
	private final PopupWindow popup;
	
	RentHomePopupCloseListener(final RentHomeActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}
	
	@Override
	public void onClick(View view) {
		this.popup.dismiss();
		activity.finish();
	}
	
}
