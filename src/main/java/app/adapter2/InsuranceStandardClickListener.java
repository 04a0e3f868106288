/*
 * Forwards a tap on a passenger's standard entry to the InsuranceOrderAdapter callback with that
 * passenger's standard text. The adapter attaches this listener only when that text is non-empty.
 */
package app.adapter2;

import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;

class InsuranceStandardClickListener implements View.OnClickListener {
	final InsuranceOrderAdapter adapter;
	private final UserInfo info;

	InsuranceStandardClickListener(InsuranceOrderAdapter adapter, UserInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		adapter.callback.onStandardClick(info.getStanderd());
	}
}
