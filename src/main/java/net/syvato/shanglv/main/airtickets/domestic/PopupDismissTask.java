/*
 * Runnable that dismisses the given PopupWindow when run, which allows the dismissal to be posted
 * for later.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.widget.PopupWindow;

/**
 * 国内机票-POPUP窗口移除任务
 */
class PopupDismissTask implements Runnable {

	private final PopupWindow window;
	final PopupPresenter presenter;

	PopupDismissTask(PopupPresenter presenter, PopupWindow window){
		this.presenter = presenter;
		this.window = window;
	}

	@Override
	public void run() {
		window.dismiss();
	}
	
}
