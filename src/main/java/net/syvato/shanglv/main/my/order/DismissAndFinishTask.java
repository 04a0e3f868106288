package net.syvato.shanglv.main.my.order;

import android.app.Activity;

import java.util.TimerTask;

import net.syvato.shanglv.rewriteviews.ToastPopup;

/**
 * Used to dismissing dialog and finishing an activity.
 */
class DismissAndFinishTask extends TimerTask
{
	final IOrderDetailActivity activity;
	private final ToastPopup dialog;

	DismissAndFinishTask(IOrderDetailActivity parentContext, ToastPopup popup)
	{
		activity = parentContext;
		dialog = popup;
	}

	/**
	 * Dismiss active dialog then finish activity.
	 */
	@Override
	public void run()
	{
		// Dismisses only if still showing, so a popup that was already closed is left alone.
		if (dialog.isShowing())
		{
			dialog.dismiss();
		}
		// The result is set before finish so the caller gets RESULT_OK.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
