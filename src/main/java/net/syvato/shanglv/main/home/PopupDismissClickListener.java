/*
 * Click listener placed on the phone popup's whole layout, so a tap anywhere in it dismisses the
 * window given at construction.
 */
package net.syvato.shanglv.main.home;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {
	
	final PhonePopupClickListener phonePopup;
	private final PopupWindow popupWindow;
	
	PopupDismissClickListener(PhonePopupClickListener phonePopup, PopupWindow popupWindow) {
		this.phonePopup = phonePopup;
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onClick(View view) {
		popupWindow.dismiss();
	}

}
