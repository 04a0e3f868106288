/*
 * Opens the first activation screen from the login screen. LoginActivity is not finished, so it
 * stays beneath.
 */
package net.syvato.shanglv.start;

import android.content.Intent;
import android.view.View;

class LoginActivationClick implements View.OnClickListener {
	
	final LoginActivity activity;
	
	LoginActivationClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity, ActivationUserOneActivity.class);
		activity.startActivity(intent); 
	}
}
