/*
 * Closes the popup window of the activity held by the given owner when run.
 */
package net.syvato.shanglv.main.airtickets.international;

class DismissProgressRunnable implements Runnable {
	final LoadingDialogOwner outer;

	DismissProgressRunnable(LoadingDialogOwner outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.popupWindow.dismiss();
	}
}
