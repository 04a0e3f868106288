package net.syvato.shanglv.start;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.ChoiceDialog;

class LoginCancelListener implements ChoiceDialog.CancelListener {
	
	final LoginActivity activity;
	
	LoginCancelListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogCancel(Context context) {
	}
}
