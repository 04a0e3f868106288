/*
 * Runnable that dismisses the popup window captured at construction; the outer hide-animation
 * listener is stored beside it.
 */
package net.syvato.shanglv.main.hotel;

import android.widget.PopupWindow;

class PopupDismissTask implements Runnable {
	final HotelHomeHideAnimationListener outer;
	private final PopupWindow window;

	PopupDismissTask(HotelHomeHideAnimationListener outer, PopupWindow window) {
		this.outer = outer;
		this.window = window;
	}

	@Override
	public void run() {
		window.dismiss();
	}
}
