/*
 * Forwards a tap on a passenger's insurance bar to the InsuranceOrderAdapter callback with that
 * passenger's user ID, whether or not insurance is currently chosen.
 */
package app.adapter2;

import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;

class InsuranceUserClickListener implements View.OnClickListener {
	final InsuranceOrderAdapter adapter;
	private final UserInfo info;

	InsuranceUserClickListener(InsuranceOrderAdapter adapter, UserInfo info) {
		super();
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		adapter.callback.onInsuranceClick(info.getUserID());
	}
}
