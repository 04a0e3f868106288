/*
 * On click, submits an order through RentHomeActivity.submitOrder with "1" and an empty string,
 * then dismisses the popup holding the button.
 */
package net.syvato.shanglv.rent;

import android.view.View;
import android.widget.PopupWindow;

class RentHomeTypeClickListener implements View.OnClickListener {
	
	final RentHomeActivity activity;
	private final PopupWindow popup;
	
	RentHomeTypeClickListener(RentHomeActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}
	
	@Override
	public void onClick(View view) {
		activity.submitOrder("1", "");
		this.popup.dismiss();
	}
	
}
