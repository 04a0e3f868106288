/*
 * A Runnable whose run method dismisses the given popup. It keeps a controller reference, but run
 * never uses it.
 */
package net.syvato.shanglv.main.hotel;

import android.widget.PopupWindow;

class GuaranteePopupDismissTask implements Runnable {
	
	private final PopupWindow popupWindow;
	final GuaranteePopupController controller;

	GuaranteePopupDismissTask(GuaranteePopupController controller, PopupWindow popupWindow) {
		this.controller = controller;
		this.popupWindow = popupWindow;
	}

	@Override
	public void run() {
		popupWindow.dismiss();
	}
}
