/*
 * OK callback for the step-five activation dialog: it opens LoginActivity, then finishes the fifth
 * activation screen.
 */
package net.syvato.shanglv.start;

import android.content.Context;
import android.content.Intent;

import net.syvato.shanglv.rewriteviews.OkDialog;

class ActivationUserFiveListener implements OkDialog.OkCallback {

	final ActivationUserFiveActivity activity;
	
	@Override
	public void onOk(Context context) {
		Intent intent=new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

	ActivationUserFiveListener(ActivationUserFiveActivity activity) {
		this.activity = activity;
	}

}
