/*
 * Runnable that dismisses the popup window given at construction when it runs, and does nothing
 * else.
 */
package net.syvato.shanglv.main.my.order;

import android.widget.PopupWindow;

class PopupDismissRunnable implements Runnable
{
	final RefundPopupExitListener parent;
	private final PopupWindow window;

	PopupDismissRunnable(RefundPopupExitListener parentContext, PopupWindow popup)
	{
		parent = parentContext;
		window = popup;
	}

	@Override
	public void run() {
		window.dismiss();
	}
}
