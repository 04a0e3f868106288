/*
 * Runnable holding a popup window and a WheelPopupDismissListener; running it dismisses that
 * window.
 */
package net.syvato.shanglv.main.home;

import android.widget.PopupWindow;

class PopupDismissRunnable implements Runnable {
	
	final WheelPopupDismissListener phonePopup;
	private final PopupWindow popupWindow;
	
	PopupDismissRunnable(WheelPopupDismissListener phonePopup, PopupWindow popupWindow) {
		this.phonePopup = phonePopup;
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void run() {
		popupWindow.dismiss();
	}

}
