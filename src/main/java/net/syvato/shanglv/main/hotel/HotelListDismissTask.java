/*
 * Runnable that dismisses the hotel list activity's popup window, reached through the enclosing
 * animation listener.
 */
package net.syvato.shanglv.main.hotel;

class HotelListDismissTask implements Runnable {
	final PopupDismissAnimationListener outer;

	HotelListDismissTask(PopupDismissAnimationListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.popupWindow.dismiss();
	}
}
