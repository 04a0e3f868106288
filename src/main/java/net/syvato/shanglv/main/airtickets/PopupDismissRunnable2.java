/*
 * Dismisses the PopupWindow given at construction whenever it runs; the InquiryPopupHelper is kept
 * as owner.
 */
package net.syvato.shanglv.main.airtickets;

import android.widget.PopupWindow;

class PopupDismissRunnable2 implements Runnable {

	final InquiryPopupHelper owner;
	private final PopupWindow popupWindow;

	PopupDismissRunnable2(InquiryPopupHelper owner, PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	@Override
	public void run() {
		popupWindow.dismiss();
	}

}
