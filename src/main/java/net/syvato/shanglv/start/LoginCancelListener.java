/*
 * Cancel callback for the login screen's confirm dialog. The handler is empty, so cancelling
 * triggers no action of its own.
 */
package net.syvato.shanglv.start;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

class LoginCancelListener implements ConfirmDialog.CancelListener {
	
	final LoginActivity activity;
	
	LoginCancelListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogCancel(Context context) {
	}
}
