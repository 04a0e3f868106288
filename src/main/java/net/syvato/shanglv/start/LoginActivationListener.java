/*
 * Confirm callback for the login screen's activation dialog. It starts ActivationUserOneActivity
 * and leaves LoginActivity open beneath it.
 */
package net.syvato.shanglv.start;

import android.content.Context;
import android.content.Intent;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

/**
 * 激活用户弹出框监听
 *
 */
class LoginActivationListener implements ConfirmDialog.ChoiceOkListener {
	
	final LoginActivity activity;
	
	LoginActivationListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogConfirm(Context context) {
		Intent intent=new Intent(activity, ActivationUserOneActivity.class);
		activity.startActivity(intent);
	}
}
