/*
 * Click listener for the phone popup's cancel button; each click dismisses the popup window it was
 * given.
 */
package net.syvato.shanglv.main.home;

import android.view.View;
import android.widget.PopupWindow;

class PopupCancelClickListener implements View.OnClickListener {
	
	final PhonePopupClickListener phonePopup;
	private final PopupWindow popupWindow;
	
	PopupCancelClickListener(PhonePopupClickListener phonePopup, PopupWindow popupWindow) {
		this.phonePopup = phonePopup;
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onClick(View view) {
		popupWindow.dismiss();
	}

}
